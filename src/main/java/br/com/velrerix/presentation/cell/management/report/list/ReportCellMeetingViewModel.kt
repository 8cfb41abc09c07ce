/*
 * Loads a cell's meeting reports for one category, page by page, along with the pending count.
 * select resets paging and publishes loading before fetching the first page. show records the
 * paging of each successful page so that loadNextPage can ask for the following one. refresh
 * repeats select for the current category and fetches the count again. Every response item is
 * mapped through toUI.
 */
package br.com.velrerix.presentation.cell.management.report.list

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.common.model.Result
import br.com.velrerix.data.network.model.cell.CellMeetingResponse
import br.com.velrerix.domain.repository.CellManagementRepository.MeetingType
import br.com.velrerix.presentation.cell.management.material.list.MaterialCellUI
import br.com.velrerix.presentation.cell.management.report.cancel.ReportCellMeetingCancelModel.CancelReason
import kotlinx.coroutines.launch
import pagination.KidsResponse
import pagination.PageMeta
import resource.Resource
import w6.CellManagementUseCaseA
import w6.CellManagementUseCaseB
import w6.CellManagementUseCaseC

/** A cell's meeting reports, all, pending or filled, a page at a time, and how many are pending. */
class ReportCellMeetingViewModel(
    application: Application,
    val cellId: Long,
    val cellName: String,
    meetingTypeId: Int,
    private val reportListUseCase: CellManagementUseCaseA,
    private val reportPageUseCase: CellManagementUseCaseB,
    private val reportCountUseCase: CellManagementUseCaseC,
) : AndroidViewModel(application) {

    /**
     * meetingTypeId must be a valid ordinal of ReportCellMeetingCategoryUI, as the list screen's
     * start passes; any other index throws.
     */
    private val categoryLiveData = MutableLiveData(ReportCellMeetingCategoryUI.values()[meetingTypeId])
    val category: LiveData<ReportCellMeetingCategoryUI> get() = categoryLiveData

    private val meetingsLiveData = MutableLiveData<Resource<KidsResponse<ReportCellMeetingUI>>>()
    val meetings: LiveData<Resource<KidsResponse<ReportCellMeetingUI>>> get() = meetingsLiveData

    private val pendingCountLiveData = MutableLiveData<Long>()
    val pendingCount: LiveData<Long> get() = pendingCountLiveData

    /**
     * Null until a page arrives and cleared by select, so loadNextPage does nothing while a
     * category's first page is loading.
     */
    private var paging: PageMeta? = null

    init {
        refresh()
    }

    /** Loads the reports again, as after one was filled or canceled. */
    fun refresh() {
        select(categoryLiveData.value!!)
        // A failed count is ignored, and the last count stays shown.
        viewModelScope.launch {
            (reportCountUseCase.execute(cellId) as? Result.Success)?.let { pendingCountLiveData.value = it.value }
        }
    }

    fun select(category: ReportCellMeetingCategoryUI) {
        categoryLiveData.value = category
        paging = null
        meetingsLiveData.value = Resource.loading()
        // The category's name must also be a MeetingType name, since valueOf throws for any other.
        viewModelScope.launch { show(reportListUseCase.execute(cellId, MeetingType.valueOf(category.name))) }
    }

    fun loadNextPage() {
        // Asks for the page after the last one received, for example page 3 after page 2. With no
        // next page, or no paging yet, it returns before launching.
        val current = paging?.takeIf { it.hasNext } ?: return
        val type = MeetingType.valueOf(categoryLiveData.value!!.name)
        viewModelScope.launch { show(reportPageUseCase.execute(cellId, type, current.page + 1)) }
    }

    private fun show(result: Result<KidsResponse<CellMeetingResponse>>) {
        meetingsLiveData.value = when (result) {
            is Result.Success -> {
                paging = result.value.paging
                // Only this page's items are published, with the paging meta sent along with them.
                Resource.success(KidsResponse(result.value.items.map(::toUI), result.value.paging))
            }
            is Result.Error -> Resource.error(
                result.message?.error?.message ?: getApplication<Application>().getString(R.string.report_cell_meeting_msg_error)
            )
        }
    }

    fun toUI(meeting: CellMeetingResponse): ReportCellMeetingUI {
        // The cancel reason is matched by its server name; an unknown or missing one leaves
        // cancelReason empty.
        val reason = CancelReason.values().find { it.reasonName == meeting.cancelReason }
        return ReportCellMeetingUI(
            id = meeting.id,
            name = meeting.date,
            cancel = meeting.canceled,
            reported = meeting.reported || meeting.canceled,
            statusColor = when {
                // Canceled is checked first, so a canceled meeting that was also reported gets the
                // canceled color. reported is likewise set true for canceled meetings, which sends
                // them to the detail screen from the list.
                meeting.canceled -> R.color.report_cell_meeting_status_canceled
                meeting.reported -> R.color.report_cell_meeting_status_filled
                else -> R.color.report_cell_meeting_status_pending
            },
            cancelReason = reason?.let { getApplication<Application>().getString(it.reasonNameSource) } ?: "",
            cancelAdditionalInfo = meeting.cancelReasonText ?: "",
            cellId = cellId,
            present = meeting.present.orEmpty(),
            visitors = meeting.visitors,
            observation = meeting.observation.orEmpty(),
            absent = meeting.absent.orEmpty(),
            subject = meeting.subject.orEmpty(),
            material = meeting.material?.let { MaterialCellUI(it.id, it.title, it.url, it.resourceUri) }
        )
    }
}
