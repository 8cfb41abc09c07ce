/*
 * Builds the view model used to search for a member while registering a cell meeting report. Like
 * the add-member factory, it reads a member status and a ReportCellMeetingUI callback from the
 * caller's parameters, in that order, and resolves the managed-cells and member-search use cases
 * from the scope.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingUI
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterMemberStatus
import br.com.velrerix.presentation.cell.management.report.register.searchmember.ReportCellMeetingRegisterSearchMemberViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReportCellMeetingRegisterSearchMemberViewModelFactory :
    Function2<Scope, ParametersHolder, ReportCellMeetingRegisterSearchMemberViewModel> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): ReportCellMeetingRegisterSearchMemberViewModel {
        // The status is read first, so callers must pass it in the first position.
        val status: ReportCellMeetingRegisterMemberStatus = parametersHolder.component1()
        // The second positional parameter must be the ReportCellMeetingUI; it becomes the callback
        // argument.
        val ui: ReportCellMeetingUI = parametersHolder.component2()

        // Unlike the add-member factory, no application object is injected here; both use cases
        // are looked up by type in the scope.
        return ReportCellMeetingRegisterSearchMemberViewModel(
            status = status,
            callback = ui,
            getManagedCellsUseCase = scope.get(),
            searchMemberUseCase = scope.get()
        )
    }
}
