/*
 * Loads the delete-account reasons for the group as soon as it is created and wraps each in a
 * selectable ReasonOption. deleteAccount then sends the first selected reason's id, or null when
 * none is selected, together with doubleConfirmation. It reports progress through deleteState.
 * reasons starts empty and stays empty when the fetch fails, with no error state exposed.
 */
package br.com.velrerix.presentation.settings.delete_account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.velrerix.models.Message
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import option.ReasonOption
import settingsmodel.DeleteAccountPayload
import state.KidState
import usecase.DeleteAccountUseCase
import usecase.GetDeleteAccountReasonsUseCase

/**
 * The delete-account screen: the reasons of the member's group to choose from, then the deletion. doubleConfirmation
 * is the member's second confirmation, in the dialog before this screen, that their data is to be deleted too;
 * group is the group whose reasons are listed.
 */
class DeleteAccountViewModel(
    private val doubleConfirmation: Boolean,
    private val group: Int,
    private val deleteAccountUseCase: DeleteAccountUseCase,
    private val getDeleteAccountReasonsUseCase: GetDeleteAccountReasonsUseCase,
) : ViewModel() {

    /**
     * Replaced as a whole list when the fetch emits; selection lives inside each option, not in
     * this flow.
     */
    private val mutableReasons = MutableStateFlow<List<ReasonOption>>(emptyList())
    val reasons: StateFlow<List<ReasonOption>> = mutableReasons.asStateFlow()

    private val mutableDeleteState = MutableStateFlow<KidState<Message>>(KidState.Idle())
    val deleteState: StateFlow<KidState<Message>> = mutableDeleteState.asStateFlow()

    init {
        viewModelScope.launch {
            // Without the reasons the member can still go on without giving one.
            getDeleteAccountReasonsUseCase.fetch(group)
                .catch { emit(emptyList()) }
                .collect { reasons -> mutableReasons.value = reasons.map(::ReasonOption) }
        }
    }

    fun clearSelection() {
        // Resets selection in place on the existing options; the list itself is not emitted again.
        reasons.value.forEach { it.selected.value = false }
    }

    /** Whether the success dialog tells that the member's data was deleted too. */
    fun successArgs() = doubleConfirmation

    fun deleteAccount() {
        // Read before launching, so the payload carries the choice made at the moment of the tap.
        // With two options selected, the earlier one in the list wins.
        val reason = reasons.value.firstOrNull { it.selected.value == true }?.reason
        viewModelScope.launch {
            // A null reason id is sent as is when nothing was selected.
            deleteAccountUseCase.delete(DeleteAccountPayload(reason?.id, doubleConfirmation))
                .onStart { mutableDeleteState.value = KidState.Loading() }
                .catch { mutableDeleteState.value = KidState.Error(it.message ?: "") }
                .collect { mutableDeleteState.value = KidState.Processed(it) }
        }
    }
}
