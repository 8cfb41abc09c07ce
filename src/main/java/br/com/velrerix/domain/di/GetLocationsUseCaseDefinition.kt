/*
 * Koin factory returning a new GetLocationsUseCase whose repository is resolved from the current
 * scope; injected parameters are never read.
 */
package br.com.velrerix.domain.di

import location.GetLocationsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetLocationsUseCaseDefinition : (Scope, ParametersHolder) -> GetLocationsUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): GetLocationsUseCase = GetLocationsUseCase(
        repository = scope.get(),
    )
}
