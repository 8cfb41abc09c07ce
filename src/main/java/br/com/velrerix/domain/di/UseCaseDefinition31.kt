/*
 * Builds an EventExportUseCase around the CellRepository that the given Koin scope supplies,
 * creating a new instance per invoke.
 */
package br.com.velrerix.domain.di

import events.EventExportUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repositories.CellRepository

internal data object UseCaseDefinition31 : Function2<Scope, ParametersHolder, EventExportUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EventExportUseCase {
        return EventExportUseCase(
            scope.get<CellRepository>()
        )
    }
}
