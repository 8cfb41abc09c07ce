/*
 * Drives a kids check-in screen. On creation it loads today's reservations and today's kids
 * without a reservation, and each load reports its progress through its own StateFlow as Idle,
 * Loading, Processed or Error. Results also feed a Compose-state UI object holding the kids list,
 * the reservations and selection maps keyed by a child's resource URI. Selection calls fill
 * selectedClassrooms, which createCheckIn turns into one payload per entry and sends.
 * resetCreateCheckInState puts the check-in flow back to Idle so the next attempt starts clean.
 */
package br.com.velrerix.presentation.kids.screens.check_in

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.UserSession
import checkin.CheckInPayload
import checkin.CheckInEntity
import checkin.CheckInResponse
import br.com.velrerix.domain.model.kids.Classroom
import br.com.velrerix.domain.model.kids.Kid
import br.com.velrerix.domain.model.kids.KidsReservation
import br.com.velrerix.domain.usecase.kids.GetKidsReservationListUseCase
import br.com.velrerix.domain.usecase.kids.GetKidAvailableClassroomsUseCase
import br.com.velrerix.domain.usecase.kids.CreateCheckInUseCase
import br.com.velrerix.presentation.kids.screens.create_reservation.ui.ReservationWarnings
import br.com.velrerix.presentation.kids.screens.qr_code.ui.KidCardUI
import paging.PagedList
import state.KidState
import uistate.KidsCheckInUiState
import availability.KidAvailability
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class KidsCheckInViewModel(
    private val getKidsReservationListUseCase: GetKidsReservationListUseCase,
    private val getKidAvailableClassroomsUseCase: GetKidAvailableClassroomsUseCase,
    private val createCheckInUseCase: CreateCheckInUseCase
    ) : ViewModel() {


    /**
     * Each remote call has its own mutable flow starting at Idle, written only from coroutines
     * launched in viewModelScope.
     */
    private val _kidsWithReservationState: MutableStateFlow<KidState<PagedList<KidsReservation>>> = MutableStateFlow(KidState.Idle())
    private val _kidsWithoutReservationState: MutableStateFlow<KidState<PagedList<Kid>>> = MutableStateFlow(KidState.Idle())
    private val _createCheckInState: MutableStateFlow<KidState<CheckInResponse>> = MutableStateFlow(KidState.Idle())


    /**
     * Read-only views of the private flows, so collectors can observe but not emit.
     */
    val checkInStateFlow: StateFlow<KidState<CheckInResponse>> = _createCheckInState
    val kidsWithoutReservationStateFlow: StateFlow<KidState<PagedList<Kid>>> = _kidsWithoutReservationState
    val kidsWithReservationStateFlow: StateFlow<KidState<PagedList<KidsReservation>>> = _kidsWithReservationState

    private val _uiState = mutableStateOf(KidsCheckInUiState())
    val uiState: State<KidsCheckInUiState> = _uiState

    init {
        loadKidsWithReservation()
        loadKidsWithoutReservation()
        isPrinterModuleEnabled()
    }

     /**
      * Each call launches a new collection for today's date, stores the whole PagedList in the
      * flow and hands only its items to applyKidsList.
      */
     fun loadKidsWithoutReservation() {
        viewModelScope.launch {
            getKidAvailableClassroomsUseCase(
                onDate = formatToday()
            ).onStart {
                _kidsWithoutReservationState.emit(KidState.Loading())
            }.catch { error ->
                _kidsWithoutReservationState.emit(KidState.Error(error.message ?: ""))
            }.collect { response ->
                _kidsWithoutReservationState.emit(KidState.Processed(response))

                // Runs after Processed is emitted, so the UI list updates after the flow reports
                // the page.
                applyKidsList(response.items)
            }
        }
    }

    fun resetCreateCheckInState() {
        viewModelScope.launch {
            _createCheckInState.emit(KidState.Idle())
        }
    }

    /**
     * A null classroom removes the kid's entry, so a kid with no chosen classroom produces no
     * check-in payload. The map inside the current state is changed in place and _uiState.value is
     * not reassigned.
     */
    fun setSelectedClassroom(resourceUri: String?, classroom: Classroom?) {
        if (classroom == null)
            _uiState.value.selectedClassrooms.remove(resourceUri)
        else
            _uiState.value.selectedClassrooms[resourceUri] = classroom
    }

    /**
     * The key is the reservation child's resourceUri, which may be null, so reservations without a
     * child share one null key.
     */
    fun selectReservation(reservation: KidsReservation, selected: Boolean) {
        val resourceUri = reservation.child?.resourceUri
        _uiState.value.selectedReservations[resourceUri] = selected
        // Selecting a reservation writes its classroom into selectedClassrooms; unselecting
        // removes the entry.
        if (selected)
            _uiState.value.selectedClassrooms[resourceUri] = reservation.classroom
        else
            _uiState.value.selectedClassrooms.remove(resourceUri)
    }

    /**
     * Availability is recorded only when both classroom lists are present. The id is
     * force-unwrapped, so a kid with both lists but no id throws.
     */
    private fun applyKidsList(items: List<Kid>) {
        items.forEach { kid ->
            if (kid.availableClassrooms != null && kid.bookedClassrooms != null) {
                // Entries are added or overwritten but never cleared, so availabilities from
                // earlier loads remain in the map.
                _uiState.value.kidAvailabilities[kid.id!!] =
                    KidAvailability(
                        availableClassrooms = kid.availableClassrooms,
                        bookedClassrooms = kid.bookedClassrooms
                    )
            }
        }
        // Kids with no classroom available are left out of the list
        _uiState.value = _uiState.value.copy(
            kids = items.filter { kid ->
                _uiState.value.kidAvailabilities[kid.id]?.warning != ReservationWarnings.NoAvailableClassrooms
            }
        )
    }

    /**
     * Reads the printer flag from the shared UserSession and defaults to false when it is unset.
     */
    fun isPrinterModuleEnabled(): Boolean =
        UserSession.getInstance().getBoolean("USE_MODULE_WITH_PRINTER", false)

    /**
     * Payloads are built before the coroutine starts, so selection changes made while the request
     * is running do not alter it. A null classroom or key becomes an empty string through orEmpty.
     */
    fun createCheckIn() {
        val checkInResponsePayloadList = _uiState.value.selectedClassrooms.map { entry ->
            CheckInPayload(
                classroomId = entry.value?.resourceUri.orEmpty(),
                kidId = entry.key.orEmpty()
            )
        }
        viewModelScope.launch {
            createCheckInUseCase(
                request = CheckInEntity(
                    eventNodeId = "",
                    checkIn = checkInResponsePayloadList
                )
            ).onStart {
                _createCheckInState.emit(KidState.Loading())
            }.catch { error ->
                _createCheckInState.emit(KidState.Error(error.message ?: ""))
            }.collect { response ->
                buildKidCardList()

                _createCheckInState.emit(KidState.Processed(response))
            }
        }
    }

    // Name and photo come from the reservation's child, else from the kid without reservation
    fun buildKidCardList(): List<KidCardUI> = _uiState.value.run {
        // Yields one card per selected entry, in the map's iteration order. Dates, room and lesson
        // resource come from the selected classroom. For example, a key that matches neither a
        // reservation child nor a kid gives a card with a null name and photo but still has the
        // room data.
        selectedClassrooms.map { entry ->
            val reservation = kidsReservations.find { it.child?.resourceUri == entry.key }
            val kid = kids.find { it.resourceUri == entry.key }
            KidCardUI(
                name = reservation?.child?.fullName ?: kid?.fullName,
                photo = reservation?.child?.photo ?: kid?.photo,
                startDate = entry.value?.startDate,
                endDate = entry.value?.endDate,
                room = entry.value?.title,
                kidResource = entry.key,
                lessonResource = entry.value?.resourceUri,
            )
        }
    }

    /**
     * Uses the device's local clock, formatted as a four-digit year followed by two-digit month
     * and day.
     */
    private fun formatToday() = LocalDateTime.now().run {
        format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
    } ?: ""


    /**
     * Fetches only one page, 15 items from offset 0 by default.
     */
    private fun loadKidsWithReservation(limit: Int = 15, offset: Int = 0) {
        viewModelScope.launch {
            getKidsReservationListUseCase(
                    limit = limit,
                    offset = offset,
                    onDate = formatToday()
                )
                .onStart {
                    _kidsWithReservationState.emit(KidState.Loading())
                }.catch { error ->
                    _kidsWithReservationState.emit(KidState.Error(error.message ?: ""))
                }.collect { response ->
                    _kidsWithReservationState.emit(KidState.Processed(response))

                    // Replaces kidsReservations with this page's items, so buildKidCardList can
                    // only match reservations from the latest page.
                    _uiState.value =
                        _uiState.value.copy(kidsReservations = response.items)
                }
        }
    }
}
