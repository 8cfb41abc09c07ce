/*
 * Builds the view model used to add a member while registering a cell meeting report. It combines
 * two values that must come from the caller, a member status and a ReportCellMeetingUI that serves
 * as the callback, with the application and an add-member use case resolved from the scope.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingUI
import br.com.velrerix.presentation.cell.management.report.register.addmember.ReportCellMeetingRegisterAddMemberViewModel
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterMemberStatus
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReportCellMeetingRegisterAddMemberViewModelFactory : Function2<Scope, ParametersHolder, ReportCellMeetingRegisterAddMemberViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ReportCellMeetingRegisterAddMemberViewModel {
        // The status must be the first positional parameter, and its explicit type fixes what
        // component1 casts to.
        val status: ReportCellMeetingRegisterMemberStatus = parametersHolder.component1()
        // The second positional parameter is the UI object, which is passed on below as the view
        // model's callback.
        val ui: ReportCellMeetingUI = parametersHolder.component2()

        // Only application and the use case come from the scope; the status and UI come from the
        // parameters.
        return ReportCellMeetingRegisterAddMemberViewModel(
            application = scope.get(),
            status = status,
            callback = ui,
            addNewMemberToCellUseCase = scope.get()
        )
    }
}
