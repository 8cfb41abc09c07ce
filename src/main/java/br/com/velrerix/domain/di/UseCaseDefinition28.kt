/*
 * Koin factory function producing an EventAttendanceUseCase; invoke takes the CellRepository from
 * the scope and hands it straight to the constructor.
 */
package br.com.velrerix.domain.di

import events.EventAttendanceUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repositories.CellRepository

internal data object UseCaseDefinition28 : Function2<Scope, ParametersHolder, EventAttendanceUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EventAttendanceUseCase {
        return EventAttendanceUseCase(
            scope.get<CellRepository>()
        )
    }
}
