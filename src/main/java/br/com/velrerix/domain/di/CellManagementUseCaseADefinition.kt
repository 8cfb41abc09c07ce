/*
 * Supplies Koin with a CellManagementUseCaseA. Its cellManagementRepository is resolved by type
 * from the calling scope, and the lookup parameters are never read.
 */
package br.com.velrerix.domain.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import w6.CellManagementUseCaseA

internal object CellManagementUseCaseADefinition : Function2<Scope, ParametersHolder, CellManagementUseCaseA> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CellManagementUseCaseA {
        return CellManagementUseCaseA(
            cellManagementRepository = scope.get()
        )
    }
}
