/*
 * Creates an EventCheckoutUseCase wired to the CellRepository that Koin resolves from the scope,
 * building a new object each time invoke is called.
 */
package br.com.velrerix.domain.di

import events.EventCheckoutUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repositories.CellRepository

internal data object UseCaseDefinition26 : Function2<Scope, ParametersHolder, EventCheckoutUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EventCheckoutUseCase {
        return EventCheckoutUseCase(
            scope.get<CellRepository>()
        )
    }
}
