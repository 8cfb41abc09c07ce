/*
 * Supplies Koin with a SearchLocationsUseCase, resolving its repository from the scope by the
 * constructor parameter's type on each call.
 */
package br.com.velrerix.domain.di

import location.SearchLocationsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchLocationsUseCaseDefinition : (Scope, ParametersHolder) -> SearchLocationsUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): SearchLocationsUseCase = SearchLocationsUseCase(
        repository = scope.get(),
    )
}
