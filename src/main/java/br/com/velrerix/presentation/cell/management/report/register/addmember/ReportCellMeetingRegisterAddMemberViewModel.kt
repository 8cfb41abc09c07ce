/*
 * Sends the meeting's cell id and a member id to the add-member use case and publishes the outcome
 * for the add-member screen. Of the meeting passed in as callback, only cellId is read here.
 */
package br.com.velrerix.presentation.cell.management.report.register.addmember

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.usecase.cell.AddNewMemberToCellUseCase
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingUI
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterMemberStatus
import kotlinx.coroutines.launch

/** Adds the member found to the cell of the meeting being reported. */
class ReportCellMeetingRegisterAddMemberViewModel(
    application: Application,
    val status: ReportCellMeetingRegisterMemberStatus,
    val callback: ReportCellMeetingUI,
    private val addNewMemberToCellUseCase: AddNewMemberToCellUseCase,
) : AndroidViewModel(application) {

    private val addedLiveData = MutableLiveData<String>()
    val added: LiveData<String> get() = addedLiveData

    private val errorLiveData = MutableLiveData<String?>()
    val error: LiveData<String?> get() = errorLiveData

    fun add(memberId: Int) {
        viewModelScope.launch {
            // Both ids are sent as strings; cell 12 and member 345 become "12" and "345". Success
            // publishes the name the server returns. Failure publishes the server's nested message
            // or, when there is none, the generic add-member failure string.
            when (val result = addNewMemberToCellUseCase.execute(callback.cellId.toString(), memberId.toString())) {
                is Result.Success -> addedLiveData.value = result.value.name
                is Result.Error -> errorLiveData.value = result.message?.error?.message
                    ?: getApplication<Application>().getString(R.string.report_cell_meeting_register_add_member_fail)
            }
        }
    }
}
