/*
 * Supplies Koin with a CellManagementUseCaseF. Its cellManagementRepository is resolved by type
 * from the calling scope, and the lookup parameters are never read.
 */
package br.com.velrerix.domain.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import w6.CellManagementUseCaseF

internal object CellManagementUseCaseFDefinition : Function2<Scope, ParametersHolder, CellManagementUseCaseF> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CellManagementUseCaseF {
        return CellManagementUseCaseF(
            cellManagementRepository = scope.get()
        )
    }
}
