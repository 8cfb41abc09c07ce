/*
 * Keeps the screen's kid in Compose state and derives the guardian list and edit rights from it.
 * Deletion runs the use case in viewModelScope and reports Loading, Error or Processed through a
 * channel read as a flow.
 */
package br.com.velrerix.presentation.kids.screens.guardians.main_screen

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.velrerix.domain.model.kids.Guardian
import br.com.velrerix.domain.model.kids.Kid
import br.com.velrerix.domain.usecase.kids.guardian.DeleteGuardianUseCase
import state.KidState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import z8.KidScreenState

class KidsGuardiansViewModel(private val deleteGuardianUseCase: DeleteGuardianUseCase) : ViewModel() {
    /**
     * With rendezvous capacity, each send suspends the deleting coroutine until a collector takes
     * the event.
     */
    val deleteEvents = Channel<KidState<Any>>(Channel.RENDEZVOUS)
    val deleteEventFlow = deleteEvents.receiveAsFlow()

    private val mutableKidState = mutableStateOf(KidScreenState())
    val kidState: State<KidScreenState> = mutableKidState

    /**
     * Empty when no kid is set or the kid has no relatives.
     */
    val guardians: List<Guardian>
        get() = kidState.value.kid?.relatives ?: arrayListOf()

    fun updateKid(kid: Kid?) {
        // A null kid leaves the current state unchanged.
        kid?.let { mutableKidState.value = kidState.value.copy(kid = it) }
    }

    // A main guardian is never editable; others are editable by the main guardian or by themselves
    fun canEditGuardian(guardian: Guardian): Boolean {
        return guardian.isMain != true && ((findActualUserGuardian()?.isMain == true) || guardian.isThisMemberActualUser == true)
    }

    fun findActualUserGuardian() = guardians.firstOrNull { it.isThisMemberActualUser == true }

    fun deleteGuardian(guardianId: Int?) {
        viewModelScope.launch {
            val guardian = findGuardianById(guardianId)

            deleteGuardianUseCase.invoke(
                guardian,
                kidState.value.kid?.id!!,
            )
                .onStart { deleteEvents.send(KidState.Loading()) }
                .catch { deleteEvents.send(KidState.Error()) }
                .collect(GuardianDeleteCollector(viewModel = this@KidsGuardiansViewModel))
        }
    }

    /**
     * Throws NoSuchElementException when no guardian has the id, also before the flow starts.
     */
    private fun findGuardianById(id: Int?) = guardians.first { it.id == id }
}
