/*
 * Supplies Koin with a CellManagementUseCaseI. Its cellManagementRepository is resolved by type
 * from the calling scope, and the lookup parameters are never read.
 */
package br.com.velrerix.domain.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import w6.CellManagementUseCaseI

internal object CellManagementUseCaseIDefinition : Function2<Scope, ParametersHolder, CellManagementUseCaseI> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CellManagementUseCaseI {
        return CellManagementUseCaseI(
            cellManagementRepository = scope.get()
        )
    }
}
