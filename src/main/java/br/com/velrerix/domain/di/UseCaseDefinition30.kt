/*
 * Creates an EventPaymentRepository whose only input is the CellRepository looked up in the Koin
 * scope, building a new one at each invoke call.
 */
package br.com.velrerix.domain.di

import events.EventPaymentRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repositories.CellRepository

internal data object UseCaseDefinition30 : Function2<Scope, ParametersHolder, EventPaymentRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EventPaymentRepository {
        return EventPaymentRepository(
            scope.get<CellRepository>()
        )
    }
}
