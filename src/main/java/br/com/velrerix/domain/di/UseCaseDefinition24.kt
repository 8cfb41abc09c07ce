/*
 * Creates an EventFilterStore whose sole constructor argument is the CellRepository resolved from
 * the scope passed to invoke, building a new store per call.
 */
package br.com.velrerix.domain.di

import events.EventFilterStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repositories.CellRepository

internal data object UseCaseDefinition24 : Function2<Scope, ParametersHolder, EventFilterStore> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EventFilterStore {
        return EventFilterStore(
            scope.get<CellRepository>()
        )
    }
}
