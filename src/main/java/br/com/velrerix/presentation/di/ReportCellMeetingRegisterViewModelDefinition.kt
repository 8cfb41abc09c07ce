/*
 * Builds a ReportCellMeetingRegisterViewModel for Koin from two positional call-time parameters,
 * plus four report use cases and the application taken from the scope.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingUI
import br.com.velrerix.presentation.cell.management.report.register.ReportCellMeetingRegisterViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ReportCellMeetingRegisterViewModelDefinition : Function2<Scope, ParametersHolder, ReportCellMeetingRegisterViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReportCellMeetingRegisterViewModel {
        // Callers pass the ReportCellMeetingUI first and the canceled meeting id as an Int second;
        // elementAt reads by position, so another order, or an id passed as a Long, fails when the
        // view model is created.
        return ReportCellMeetingRegisterViewModel(
            meetingUI = parameters.elementAt(0, ReportCellMeetingUI::class),
            cellMeetingCanceledId = parameters.elementAt(1, Int::class),
            reportRegisterUseCase = scope.get(),
            reportMembersUseCase = scope.get(),
            reportUpdateUseCase = scope.get(),
            reportParticipantsUseCase = scope.get(),
            application = scope.get(),
        )
    }
}
