/*
 * Loads kids' reservations page by page and cancels selected ones for a Compose screen. Each
 * action launches in viewModelScope and collects a use-case flow, emitting Loading on start, Error
 * on an exception and Processed per value into its own StateFlow. A successful load rebuilds
 * reservationsState from the page's items, and a successful cancel removes the cancelled ids from
 * that same list.
 */
package br.com.velrerix.presentation.kids.screens.reservation

import android.app.Application
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import reservationstate.ReservationsState
import br.com.velrerix.domain.usecase.kids.CancelKidsReservationUseCase
import br.com.velrerix.domain.usecase.kids.GetKidsReservationListUseCase
import state.KidState
import br.com.velrerix.domain.model.kids.KidsReservation
import paging.PagedList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class KidsReservationViewModel(
    private val getKidsReservationListUseCase: GetKidsReservationListUseCase,
    private val cancelKidsReservationUseCase: CancelKidsReservationUseCase,
    application: Application
) : AndroidViewModel(application) {

    /**
     * Starts Idle until the first load and is exposed read-only through loadStateFlow.
     */
    private val loadState = MutableStateFlow<KidState<PagedList<KidsReservation>>>(KidState.Idle())
    val loadStateFlow: StateFlow<KidState<PagedList<KidsReservation>>> get() = loadState

    /**
     * Read by the UI through reservations and written by both loading and deleting.
     */
    private val reservationsState = mutableStateOf(ReservationsState())

    val reservations: State<ReservationsState> = reservationsState

    private val deleteState = MutableStateFlow<KidState<Unit>>(KidState.Idle())
    private val deleteStateFlow: StateFlow<KidState<Unit>> = deleteState

    fun deleteReservation(reservationsId: List<Int>) {
        viewModelScope.launch {
            cancelKidsReservationUseCase.execute(reservationsId)
                .onStart { deleteState.emit(KidState.Loading()) }
                .catch { deleteState.emit(KidState.Error(it.message ?: "")) }
                .collect {
                    // Runs only after the use case emits, so a failed cancel leaves the list
                    // unchanged; each emission removes every id in reservationsId.
                    reservationsState.value.reservations.removeIf {
                        reservationsId.contains(it.id)
                    }
                    deleteState.emit(KidState.Processed(Unit))
                }
        }
    }

    fun loadKidsReservationList(limit: Int = 15, offset: Int = 0) {
        viewModelScope.launch {
            getKidsReservationListUseCase.execute(limit, offset, "")
                .onStart { loadState.emit(KidState.Loading()) }
                .catch { loadState.emit(KidState.Error(it.message.toString())) }
                .collect { value ->
                    loadState.emit(KidState.Processed(value))
                    // Each emitted page assigns a new ReservationsState built by withReservations
                    // from that page's items.
                    reservationsState.value =
                        reservations.value.withReservations(value.items.toMutableStateList())
                }
        }
    }

    /**
     * Equivalent to loadKidsReservationList(15, 0).
     */
    fun loadFirstPage() {
        loadKidsReservationList()
    }
}
