/*
 * Builds a ReportCellMeetingViewModel for Koin, resolving the application and the list, page and
 * count use cases from the scope.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ReportCellMeetingViewModelDefinition : Function2<Scope, ParametersHolder, ReportCellMeetingViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReportCellMeetingViewModel {
        // Three positional parameters are expected: the cell id as a Long, the cell name, then the
        // meeting type id as an Int; a cell id passed as the Int 5 instead of 5L would not be
        // accepted as a Long.
        return ReportCellMeetingViewModel(
            application = scope.get(),
            cellId = parameters.elementAt(0, Long::class),
            cellName = parameters.elementAt(1, String::class),
            meetingTypeId = parameters.elementAt(2, Int::class),
            reportListUseCase = scope.get(),
            reportPageUseCase = scope.get(),
            reportCountUseCase = scope.get(),
        )
    }
}
