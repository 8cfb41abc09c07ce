package br.com.velrerix.presentation.cell.management.report.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingUI

class ReportCellMeetingDetailViewModel(ui: ReportCellMeetingUI?) : ViewModel() {
    /**
     * Starts with whatever the screen passed, which may be null when the intent carried no report.
     */
    private val _ui = MutableLiveData<ReportCellMeetingUI?>(ui)
    val ui: LiveData<ReportCellMeetingUI?> get() = _ui

    private val _navigation = MutableLiveData(ReportCellMeetingDetailNavigationOption.IDLE)
    val navigation: LiveData<ReportCellMeetingDetailNavigationOption> get() = _navigation

    var isEdited = false
        private set

    /**
     * The option is delivered to the active observer and then cleared back to idle, so a new
     * observer, for example after recreation, does not receive it again.
     */
    fun navigate(option: ReportCellMeetingDetailNavigationOption) {
        _navigation.value = option
        _navigation.value = ReportCellMeetingDetailNavigationOption.IDLE
    }

    /**
     * Marks the report as changed so the screen hands it back to its caller when closed.
     */
    fun updateReport(updatedReport: ReportCellMeetingUI) {
        isEdited = true
        _ui.value = updatedReport
    }
}
