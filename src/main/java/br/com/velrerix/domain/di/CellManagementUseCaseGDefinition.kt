/*
 * Supplies Koin with a CellManagementUseCaseG. Its cellManagementRepository is resolved by type
 * from the calling scope, and the lookup parameters are never read.
 */
package br.com.velrerix.domain.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import w6.CellManagementUseCaseG

internal object CellManagementUseCaseGDefinition : Function2<Scope, ParametersHolder, CellManagementUseCaseG> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CellManagementUseCaseG {
        return CellManagementUseCaseG(
            cellManagementRepository = scope.get()
        )
    }
}
