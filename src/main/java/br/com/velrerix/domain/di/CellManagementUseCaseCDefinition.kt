/*
 * Supplies Koin with a CellManagementUseCaseC. Its cellManagementRepository is resolved by type
 * from the calling scope, and the lookup parameters are never read.
 */
package br.com.velrerix.domain.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import w6.CellManagementUseCaseC

internal object CellManagementUseCaseCDefinition : Function2<Scope, ParametersHolder, CellManagementUseCaseC> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CellManagementUseCaseC {
        return CellManagementUseCaseC(
            cellManagementRepository = scope.get()
        )
    }
}
