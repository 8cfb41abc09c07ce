/*
 * Builds a SetLiveReactionsUseCase over the scope's LiveReactionRepository, the same dependency
 * type the GetLiveUseCase definition resolves, constructing it on each invoke.
 */
package br.com.velrerix.domain.di

import app.live.usecase.SetLiveReactionsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repositories.LiveReactionRepository

internal data object UseCaseDefinition21 :
    Function2<Scope, ParametersHolder, SetLiveReactionsUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SetLiveReactionsUseCase {
        return SetLiveReactionsUseCase(
            scope.get<LiveReactionRepository>()
        )
    }
}
