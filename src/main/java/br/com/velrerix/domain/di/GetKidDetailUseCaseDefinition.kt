/*
 * Koin definition that constructs GetKidDetailUseCase with its repository looked up in the given
 * scope, ignoring the ParametersHolder on every call.
 */
package br.com.velrerix.domain.di

import br.com.velrerix.domain.usecase.kids.GetKidDetailUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetKidDetailUseCaseDefinition : (Scope, ParametersHolder) -> GetKidDetailUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): GetKidDetailUseCase {
        return GetKidDetailUseCase(repository = scope.get())
    }
}
