/*
 * Supplies Koin with a CellManagementUseCaseH. Its cellManagementRepository is resolved by type
 * from the calling scope, and the lookup parameters are never read.
 */
package br.com.velrerix.domain.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import w6.CellManagementUseCaseH

internal object CellManagementUseCaseHDefinition : Function2<Scope, ParametersHolder, CellManagementUseCaseH> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CellManagementUseCaseH {
        return CellManagementUseCaseH(
            cellManagementRepository = scope.get()
        )
    }
}
