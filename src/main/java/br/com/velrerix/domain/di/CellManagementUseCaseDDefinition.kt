/*
 * Supplies Koin with a CellManagementUseCaseD. Its cellManagementRepository is resolved by type
 * from the calling scope, and the lookup parameters are never read.
 */
package br.com.velrerix.domain.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import w6.CellManagementUseCaseD

internal object CellManagementUseCaseDDefinition : Function2<Scope, ParametersHolder, CellManagementUseCaseD> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CellManagementUseCaseD {
        return CellManagementUseCaseD(
            cellManagementRepository = scope.get()
        )
    }
}
