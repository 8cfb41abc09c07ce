/*
 * Builds a ReportCellMeetingDetailViewModel for Koin whose only input is the ReportCellMeetingUI
 * passed as the first call-time parameter; nothing is resolved from the scope, so callers must
 * always supply that argument.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.cell.management.report.detail.ReportCellMeetingDetailViewModel
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingUI
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ReportCellMeetingDetailViewModelDefinition : Function2<Scope, ParametersHolder, ReportCellMeetingDetailViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReportCellMeetingDetailViewModel {
        return ReportCellMeetingDetailViewModel(
            ui = parameters.elementAt(0, ReportCellMeetingUI::class),
        )
    }
}
