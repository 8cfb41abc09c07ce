/*
 * Builds a ListEventUseCase from the scope's CellRepository; like the other event definitions
 * here, it needs that repository registered before invoke runs.
 */
package br.com.velrerix.domain.di

import br.com.velrerix.domain.usecase.event.ListEventUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repositories.CellRepository

internal data object UseCaseDefinition25 : Function2<Scope, ParametersHolder, ListEventUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ListEventUseCase {
        return ListEventUseCase(
            scope.get<CellRepository>()
        )
    }
}
