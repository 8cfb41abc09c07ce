/*
 * Koin factory function that builds a DashboardCellViewModel by resolving each of its three
 * dependencies from the scope; it reads no call-time parameters, so callers pass none.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.cell.management.dashboard.DashboardCellViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DashboardCellViewModelDefinition : Function2<Scope, ParametersHolder, DashboardCellViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DashboardCellViewModel {
        return DashboardCellViewModel(
            cellDashboardUseCase = scope.get(),
            getNomenclatureValueUseCase = scope.get(),
            application = scope.get(),
        )
    }
}
