/*
 * Creates an EventStatsUseCase over the CellRepository resolved from the Koin scope, constructing
 * a fresh instance on every invoke call.
 */
package br.com.velrerix.domain.di

import events.EventStatsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repositories.CellRepository

internal data object UseCaseDefinition29 : Function2<Scope, ParametersHolder, EventStatsUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EventStatsUseCase {
        return EventStatsUseCase(
            scope.get<CellRepository>()
        )
    }
}
