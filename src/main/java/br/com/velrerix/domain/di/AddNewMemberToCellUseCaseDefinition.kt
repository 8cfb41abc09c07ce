/*
 * Builds an AddNewMemberToCellUseCase for Koin. Its cellManagementRepository is resolved by type
 * from the calling scope, and any parameters passed at lookup are ignored.
 */
package br.com.velrerix.domain.di

import br.com.velrerix.domain.usecase.cell.AddNewMemberToCellUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddNewMemberToCellUseCaseDefinition : Function2<Scope, ParametersHolder, AddNewMemberToCellUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AddNewMemberToCellUseCase {
        return AddNewMemberToCellUseCase(
            cellManagementRepository = scope.get()
        )
    }
}
