/*
 * Builds a ReportCellMeetingCancelViewModel for Koin from the meeting to cancel, passed as the
 * first call-time parameter, plus a Context and the cancel use case from the scope.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.cell.management.report.cancel.ReportCellMeetingCancelViewModel
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingUI
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ReportCellMeetingCancelViewModelDefinition : Function2<Scope, ParametersHolder, ReportCellMeetingCancelViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReportCellMeetingCancelViewModel {
        // elementAt reads by position, so a missing first argument or one that is not a
        // ReportCellMeetingUI fails when the view model is created.
        return ReportCellMeetingCancelViewModel(
            context = scope.get(),
            ui = parameters.elementAt(0, ReportCellMeetingUI::class),
            cancelCellMeetingUseCase = scope.get(),
        )
    }
}
