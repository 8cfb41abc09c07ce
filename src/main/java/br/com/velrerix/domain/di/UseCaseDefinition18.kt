/*
 * Koin factory function that creates a GetLiveHomeUseCase from the HomeRepository2 found in the
 * calling scope, constructing a fresh instance on each invoke call.
 */
package br.com.velrerix.domain.di

import app.live.usecase.GetLiveHomeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repositories.HomeRepository2

internal data object UseCaseDefinition18: Function2<Scope, ParametersHolder, GetLiveHomeUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetLiveHomeUseCase {
        return GetLiveHomeUseCase(
            scope.get<HomeRepository2>()
        )
    }
}
