/*
 * Creates a GetReactionUseCase wired to the same HomeRepository2 type that the live-home
 * definition resolves, fetching it from the scope on each invoke call.
 */
package br.com.velrerix.domain.di

import app.live.usecase.GetReactionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repositories.HomeRepository2

internal data object UseCaseDefinition19: Function2<Scope, ParametersHolder, GetReactionUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetReactionUseCase {
        return GetReactionUseCase(
            scope.get<HomeRepository2>()
        )
    }
}
