/*
 * Builds an EventCheckUseCase from the CellRepository looked up in the given scope; that lookup
 * throws when no CellRepository is registered.
 */
package br.com.velrerix.domain.di

import events.EventCheckUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repositories.CellRepository

internal data object UseCaseDefinition27 : Function2<Scope, ParametersHolder, EventCheckUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EventCheckUseCase {
        return EventCheckUseCase(
            scope.get<CellRepository>()
        )
    }
}
