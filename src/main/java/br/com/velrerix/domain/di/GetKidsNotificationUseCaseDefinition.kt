/*
 * Builds GetKidsNotificationUseCase from the Koin scope alone: repository is fetched with
 * scope.get(), whose target type Kotlin infers from the parameter.
 */
package br.com.velrerix.domain.di

import br.com.velrerix.domain.usecase.kids.GetKidsNotificationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetKidsNotificationUseCaseDefinition : (Scope, ParametersHolder) -> GetKidsNotificationUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): GetKidsNotificationUseCase {
        return GetKidsNotificationUseCase(repository = scope.get())
    }
}
