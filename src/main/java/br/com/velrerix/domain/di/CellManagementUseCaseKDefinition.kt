/*
 * Supplies Koin with a CellManagementUseCaseK. Its cellManagementRepository is resolved by type
 * from the calling scope, and the lookup parameters are never read.
 */
package br.com.velrerix.domain.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import w6.CellManagementUseCaseK

internal object CellManagementUseCaseKDefinition : Function2<Scope, ParametersHolder, CellManagementUseCaseK> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CellManagementUseCaseK {
        return CellManagementUseCaseK(
            cellManagementRepository = scope.get()
        )
    }
}
