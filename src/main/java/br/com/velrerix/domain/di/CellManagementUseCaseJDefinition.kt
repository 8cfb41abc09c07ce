/*
 * Supplies Koin with a CellManagementUseCaseJ. Its cellManagementRepository is resolved by type
 * from the calling scope, and the lookup parameters are never read.
 */
package br.com.velrerix.domain.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import w6.CellManagementUseCaseJ

internal object CellManagementUseCaseJDefinition : Function2<Scope, ParametersHolder, CellManagementUseCaseJ> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CellManagementUseCaseJ {
        return CellManagementUseCaseJ(
            cellManagementRepository = scope.get()
        )
    }
}
