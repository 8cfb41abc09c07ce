/*
 * Produces a GetKidsHomeDataUseCase for Koin; its one passed dependency, repository, is resolved
 * from the scope at the moment invoke runs.
 */
package br.com.velrerix.domain.di

import br.com.velrerix.domain.usecase.kids.GetKidsHomeDataUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetKidsHomeDataUseCaseDefinition : (Scope, ParametersHolder) -> GetKidsHomeDataUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): GetKidsHomeDataUseCase {
        return GetKidsHomeDataUseCase(repository = scope.get())
    }
}
