/*
 * Creates a GetLiveUseCase backed by the LiveReactionRepository that Koin resolves from the scope
 * given to invoke, building a new instance per call.
 */
package br.com.velrerix.domain.di

import app.live.usecase.GetLiveUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repositories.LiveReactionRepository

internal data object UseCaseDefinition20: Function2<Scope, ParametersHolder, GetLiveUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetLiveUseCase {
        return GetLiveUseCase(
            scope.get<LiveReactionRepository>()
        )
    }
}
