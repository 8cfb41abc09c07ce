/*
 * Constructs an EventInfoRepository around the CellRepository fetched from the Koin scope, so the
 * repository registered for cells is its only input.
 */
package br.com.velrerix.domain.di

import events.EventInfoRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repositories.CellRepository

internal data object UseCaseDefinition23 : Function2<Scope, ParametersHolder, EventInfoRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EventInfoRepository {
        return EventInfoRepository(
            scope.get<CellRepository>()
        )
    }
}
