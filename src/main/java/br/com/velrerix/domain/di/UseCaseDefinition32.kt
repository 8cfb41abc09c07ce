/*
 * Creates a CellManagementUseCase from the CellManagementRepository resolved in the scope; unlike
 * the event definitions, it does not depend on CellRepository.
 */
package br.com.velrerix.domain.di

import br.com.velrerix.domain.repository.CellManagementRepository
import cellmanagement.CellManagementUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal data object UseCaseDefinition32 :
    Function2<Scope, ParametersHolder, CellManagementUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CellManagementUseCase {
        return CellManagementUseCase(
            scope.get<CellManagementRepository>()
        )
    }
}
