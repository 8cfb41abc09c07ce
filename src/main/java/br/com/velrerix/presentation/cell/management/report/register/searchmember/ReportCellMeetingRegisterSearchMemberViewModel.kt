/*
 * Runs a member search for the meeting's cell. Each call first fetches the managed cells to find
 * this cell's resource URI, then queries the search use case with the cell id, the term and that
 * URI. Only one search runs at a time, because a new call cancels the job before it.
 */
package br.com.velrerix.presentation.cell.management.report.register.searchmember

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.velrerix.common.model.Result
import br.com.velrerix.data.network.model.cell.CellMemberProfileResponse
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingUI
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterMemberStatus
import cellmanagement.CellDashboardUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import w6.CellManagementUseCaseH

/** Searches the church's members to add to the cell of the meeting being reported. */
class ReportCellMeetingRegisterSearchMemberViewModel(
    val status: ReportCellMeetingRegisterMemberStatus,
    val callback: ReportCellMeetingUI,
    private val getManagedCellsUseCase: CellDashboardUseCase,
    private val searchMemberUseCase: CellManagementUseCaseH,
) : ViewModel() {

    private val resultsLiveData = MutableLiveData<List<CellMemberProfileResponse>>()
    val results: LiveData<List<CellMemberProfileResponse>> get() = resultsLiveData

    private val errorLiveData = MutableLiveData<String?>()
    val error: LiveData<String?> get() = errorLiveData

    private var searching: Job? = null

    /** A new term replaces the search under way. */
    fun search(term: String) {
        // Cancelling the earlier job stops a slower search for an old term from publishing after a
        // newer one.
        searching?.cancel()
        searching = viewModelScope.launch {
            val cells = getManagedCellsUseCase.getCells()
            // Cell ids are compared as Long, and a cell that is not found leaves cell null.
            val cell = (cells as? Result.Success)?.value?.find { it.id.toLong() == callback.cellId }
            // If loading the cells fails, that error becomes the search's error and no search is
            // made. A cell missing from the list still searches, with an empty resource string.
            val result = if (cells is Result.Error) cells
            else searchMemberUseCase.execute(callback.cellId.toString(), term, cell?.resourceUri.orEmpty())
            // On failure the earlier results stay shown, and the error is null when the server
            // sent no message.
            when (result) {
                is Result.Success -> resultsLiveData.value = result.value
                is Result.Error -> errorLiveData.value = result.message?.error?.message
            }
        }
    }
}
