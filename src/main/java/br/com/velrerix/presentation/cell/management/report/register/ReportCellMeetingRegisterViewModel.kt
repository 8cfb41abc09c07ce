/*
 * Loads the cell's members for one meeting report, ticks those who came, and files or updates the
 * report through the use cases it is given. On creation it asks who came, if the meeting was
 * already reported, and then loads the member list. The screen then ticks rows, may add or remove
 * members, and calls save, which reads the ticks from the current member list. Results reach the
 * screen through LiveData: the members, the saved meeting, a notice, and an error message built by
 * message.
 */
package br.com.velrerix.presentation.cell.management.report.register

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.common.model.Result
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingUI
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterCellMemberUI
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMemberListener
import kotlinx.coroutines.launch
import w6.CellManagementUseCaseD
import w6.CellManagementUseCaseE
import w6.CellManagementUseCaseF
import w6.CellManagementUseCaseG

/**
 * The report of a meeting, new or filed before: the cell's members ticked present or not, the visitors and a note.
 * A report already filed is changed rather than filed again.
 */
class ReportCellMeetingRegisterViewModel(
    meetingUI: ReportCellMeetingUI,
    val cellMeetingCanceledId: Int,
    private val reportRegisterUseCase: CellManagementUseCaseD,
    private val reportMembersUseCase: CellManagementUseCaseE,
    private val reportUpdateUseCase: CellManagementUseCaseF,
    private val reportParticipantsUseCase: CellManagementUseCaseG,
    application: Application,
) : AndroidViewModel(application), ReportCellMemberListener {

    val meeting = meetingUI

    /**
     * Each mutable holder stays private so that only this view model writes it, and the screen
     * observes the read-only view beside it.
     */
    private val membersLiveData = MutableLiveData<List<ReportCellMeetingRegisterCellMemberUI>>()
    val members: LiveData<List<ReportCellMeetingRegisterCellMemberUI>> get() = membersLiveData

    private val savedLiveData = MutableLiveData<ReportCellMeetingUI>()
    val saved: LiveData<ReportCellMeetingUI> get() = savedLiveData

    private val errorLiveData = MutableLiveData<String?>()
    val error: LiveData<String?> get() = errorLiveData

    init {
        viewModelScope.launch {
            // Only a meeting already reported asks the server who came. A new meeting starts from
            // an empty success, so nobody is ticked.
            val present = if (meeting.reported) reportParticipantsUseCase.execute(meeting.cellId, meeting.id) else Result.Success(emptyList())
            // meeting.present is used only when the participants call fails, because a Success
            // wins even when its list is empty. For example, if a reported meeting's fetch fails
            // and meeting.present is [Ana], Ana comes back ticked.
            loadMembers((present as? Result.Success)?.value ?: meeting.present)
        }
    }

    /** The cell's members, each with their membership, ticked present when among [came]. */
    private suspend fun loadMembers(came: List<String>) {
        // Members are matched to came by name, so two members with the same name are ticked
        // together. On failure the list keeps its last value and only the error is set.
        when (val names = reportMembersUseCase.execute(meeting.cellId.toInt())) {
            is Result.Success -> membersLiveData.value =
                names.value.map { ReportCellMeetingRegisterCellMemberUI(it.name, it.name in came, membershipId = it.id) }
            is Result.Error -> errorLiveData.value = message(names)
        }
    }

    fun save(visitors: Int, observation: String) {
        // The names are taken before launching, so the request carries the ticks as they were at
        // the tap. present is a var on each row, so whatever the rows hold at that moment is what
        // is read.
        val present = members.value.orEmpty().filter { it.present }.map { it.name }
        viewModelScope.launch {
            // meeting.reported picks update over register. On success the screen receives a copy
            // marked reported that holds exactly the values sent.
            val result = if (meeting.reported) reportUpdateUseCase.execute(meeting.id, present, visitors, observation)
            else reportRegisterUseCase.execute(meeting.id, present, visitors, observation)
            when (result) {
                is Result.Success -> savedLiveData.value =
                    meeting.copy(reported = true, present = present, visitors = visitors, observation = observation)
                is Result.Error -> errorLiveData.value = message(result)
            }
        }
    }

    /** A member just added to the cell, present at this meeting. */
    fun addMember(name: String) {
        // The list is reloaded from the server with the current ticks plus the new name, so
        // earlier ticks survive and the new member comes back ticked. For example, ticked [Ana]
        // plus Bruno gives came = [Ana, Bruno].
        viewModelScope.launch { loadMembers(members.value.orEmpty().filter { it.present }.map { it.name } + name) }
    }

    private val noticeLiveData = MutableLiveData<String>()
    val notice: LiveData<String> get() = noticeLiveData

    /** The member leaves the cell, and so this report's list. */
    override fun onMemberRemoved(member: ReportCellMeetingRegisterCellMemberUI, position: Int) {
        viewModelScope.launch {
            // The row is dropped locally only after the server agrees. minus removes the first row
            // equal to member, and equality compares every field of the data class, present
            // included.
            when (val result = reportMembersUseCase.remove(member.membershipId)) {
                is Result.Success -> membersLiveData.value = members.value.orEmpty() - member
                is Result.Error -> errorLiveData.value = message(result)
            }
        }
    }

    /** The leader marks the member as having accepted Jesus. */
    override fun onMemberEdited(member: ReportCellMeetingRegisterCellMemberUI, position: Int) {
        viewModelScope.launch {
            // The list is left as it is; success only raises a notice naming the member.
            when (val result = reportMembersUseCase.acceptedJesus(meeting.cellId.toInt(), member.membershipId)) {
                is Result.Success -> noticeLiveData.value =
                    getApplication<Application>().getString(R.string.report_cell_meeting_register_accepted_jesus, member.name)
                is Result.Error -> errorLiveData.value = message(result)
            }
        }
    }

    /**
     * Prefers the message nested in the server's error and falls back to the generic failure
     * string.
     */
    private fun message(error: Result.Error) =
        error.message?.error?.message ?: getApplication<Application>().getString(R.string.report_cell_meeting_register_fail)
}
