/*
 * Supplies Koin with a CellManagementUseCaseE. Its cellManagementRepository is resolved by type
 * from the calling scope, and the lookup parameters are never read.
 */
package br.com.velrerix.domain.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import w6.CellManagementUseCaseE

internal object CellManagementUseCaseEDefinition : Function2<Scope, ParametersHolder, CellManagementUseCaseE> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CellManagementUseCaseE {
        return CellManagementUseCaseE(
            cellManagementRepository = scope.get()
        )
    }
}
