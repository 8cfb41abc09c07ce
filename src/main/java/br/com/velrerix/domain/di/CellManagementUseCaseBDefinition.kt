/*
 * Supplies Koin with a CellManagementUseCaseB. Its cellManagementRepository is resolved by type
 * from the calling scope, and the lookup parameters are never read.
 */
package br.com.velrerix.domain.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import w6.CellManagementUseCaseB

internal object CellManagementUseCaseBDefinition : Function2<Scope, ParametersHolder, CellManagementUseCaseB> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CellManagementUseCaseB {
        return CellManagementUseCaseB(
            cellManagementRepository = scope.get()
        )
    }
}
