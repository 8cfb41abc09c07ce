/*
 * ViewModel for a kids reservation form. On creation it builds eight day labels. Choosing a label
 * loads that date's kids and classroom availability. On save, the kids the user checked, each with
 * a chosen classroom, are sent as reservations. Form data sits in a Compose State whose maps the
 * setters edit in place, while StateFlows publish the labels, the load status and the save status.
 * selectDate relies on the labels from init, and saveReservation relies on kids loaded by
 * selectDate.
 */
package br.com.velrerix.presentation.kids.screens.create_reservation

import android.app.Application
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.util.DateFormatter
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.domain.model.kids.Classroom
import br.com.velrerix.domain.model.kids.Kid
import br.com.velrerix.domain.model.kids.Reservation
import br.com.velrerix.domain.usecase.kids.GetKidAvailableClassroomsUseCase
import br.com.velrerix.domain.usecase.kids.CreateReservationUseCase
import state.KidState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import paging.PagedList
import availability.KidAvailability
import model.ReservationFormState
import java.time.LocalDate

class CreateKidsReservationViewModel(
    application: Application,
    val getKidAvailableClassroomsUseCase: GetKidAvailableClassroomsUseCase,
    val createReservationUseCase: CreateReservationUseCase
) : AndroidViewModel(application) {

    private val uiState = mutableStateOf(ReservationFormState())
    val state: State<ReservationFormState> = uiState

    /**
     * Same order as selectorLabels, so one index gives a label and its date. It is emitted right
     * after the labels.
     */
    private val selectorDates = MutableStateFlow<List<LocalDate>>(emptyList())

    private val mutableSelectorLabels = MutableStateFlow<List<String>>(emptyList())
    val selectorLabels: StateFlow<List<String>> = mutableSelectorLabels.asStateFlow()

    private val mutableAvailableClassroomsState = MutableStateFlow<KidState<PagedList<Kid>>>(KidState.Idle())
    val availableClassroomsState: StateFlow<KidState<PagedList<Kid>>> = mutableAvailableClassroomsState.asStateFlow()

    private val mutableSaveResultState = MutableStateFlow<KidState<String>>(KidState.Idle())
    val saveResultState: StateFlow<KidState<String>> = mutableSaveResultState.asStateFlow()

    init {
        viewModelScope.launch {
            calculateSelectorDays()
        }
    }

    /**
     * True if any stored availability is flagged. Entries come only from storeKidClassroomsList.
     */
    fun hasAnyKidFlagged() = uiState.value.kidAvailabilities.values.any { it.isFlagged }

    fun selectDate(date: String) {
        // Finds the date by its label's position, because both lists are filled in the same loop.
        // For example, the second label maps to today plus one day.
        val index = selectorLabels.value.indexOf(date)
        val selectedDate = DateFormatter.format("yyyy-MM-dd", selectorDates.value[index].toString())!!
        loadAvailableClassrooms(selectedDate)
    }

    fun saveReservation() {
        val selectedReservations = mutableListOf<Reservation>()
        // Takes only kids in the current list whose checked entry is exactly true. The classroom
        // for each is looked up by kid id.
        getCheckedKids().forEach { kid ->
            val classroom = uiState.value.kidClassrooms[kid.id]
            val classroomUri = classroom?.resourceUri
            // Kids without a classroom URI or their own URI are skipped. If none are left, nothing
            // is launched and saveResultState stays as it was.
            if (!classroomUri.isNullOrBlank() && kid.resourceUri.isNullOrBlank().not()) {
                selectedReservations.add(
                    Reservation(
                        classroomUri = classroomUri,
                        kidUri = kid.resourceUri!!
                    )
                )
            }
        }

        if (selectedReservations.isEmpty()) return

        viewModelScope.launch {
            // onStart emits Loading before the first value, catch turns an upstream failure into
            // Error, and each result is wrapped in Processed.
            createReservationUseCase.execute(selectedReservations)
                .onStart { mutableSaveResultState.emit(KidState.Loading()) }
                .catch { mutableSaveResultState.emit(KidState.Error()) }
                .collect { result ->
                    mutableSaveResultState.emit(KidState.Processed(result))
                }
        }
    }

    /**
     * A null classroom removes the kid's entry, so saveReservation skips that kid. Both branches
     * edit the current state's map in place instead of assigning a new state.
     */
    fun setKidClassroom(kidId: Int?, classroom: Classroom?) {
        if (classroom == null) {
            uiState.value.kidClassrooms.remove(kidId)
        } else {
            uiState.value.kidClassrooms[kidId] = classroom
        }
    }

    fun setKidChecked(kidId: Int?, checked: Boolean) {
        uiState.value.checkedKids[kidId] = checked
    }

    private fun storeKidClassroomsList(kidList: List<Kid>) {
        kidList.forEach { kid ->
            if (kid.availableClassrooms == null || kid.bookedClassrooms == null) return@forEach
            uiState.value.kidAvailabilities[kid.id!!] = KidAvailability(
                availableClassrooms = kid.availableClassrooms,
                bookedClassrooms = kid.bookedClassrooms
            )
        }
    }

    private fun setKidsForDate(kid: List<Kid>?, date: String) {
        // A null kid list becomes an empty list, so getCheckedKids returns nothing.
        uiState.value = state.value.copy(kids = kid ?: listOf(), selectedDate = date)
    }

    // Builds the selector labels and dates for today and the following seven days.
    private suspend fun calculateSelectorDays() {
        val context = getApplication<Application>().applicationContext
        val today = LocalDate.now()
        val labels = mutableListOf<String>()
        val dates = mutableListOf<LocalDate>()

        // Index 0 is today, so eight passes cover today through seven days ahead.
        repeat(8) { index ->
            val date = today.plusDays(index.toLong())
            val weekday = date.dayOfWeek.name
            // A midnight time is appended so the plain date fits formatDateTime's date-time input.
            val rawDate = "${date}T00:00:00"
            val formattedDate = DateFormatter.formatDateTime(rawDate, context)!!

            labels.add(formatDayLabel(index, formattedDate, weekday))
            dates.add(date)
        }

        mutableSelectorLabels.emit(labels)
        selectorDates.emit(dates)
    }

    private fun formatDayLabel(index: Int, formattedDate: String, weekday: String): String {
        val context = getApplication<Application>()
        // Index 0 is labelled today and index 1 tomorrow. Later days use the weekday name, so
        // index 3 from a Monday gives the Thursday label.
        return when (index) {
            0 -> context.resources.getString(R.string.kids_reservation_today) + " " + formattedDate
            1 -> context.resources.getString(R.string.kids_reservation_tomorrow) + " " + formattedDate
            else -> {
                val weekdayLabel = resolveWeekdayLabel(weekday)
                "$weekdayLabel, $formattedDate"
            }
        }
    }

    private fun loadAvailableClassrooms(date: String) {
        viewModelScope.launch {
            getKidAvailableClassroomsUseCase.execute(date)
                .onStart { mutableAvailableClassroomsState.emit(KidState.Loading()) }
                .catch { mutableAvailableClassroomsState.emit(KidState.Error()) }
                .collect { result ->
                    setKidsForDate(result.items, date)
                    // The kids are set before their availability is stored, and Processed is
                    // emitted last, so observers of the flow see the finished form state.
                    result.items.let { storeKidClassroomsList(it) }
                    mutableAvailableClassroomsState.emit(KidState.Processed(result))
                }
        }
    }

    private fun resolveWeekdayLabel(weekday: String): String {
        val context = getApplication<Application>()
        // Builds the name from the enum name in lower case, e.g. MONDAY gives
        // kid_reservation_monday. getIdentifier returns 0 when no such string exists.
        val resId = context.resources.getIdentifier("kid_reservation_${weekday.lowercase()}", "string", context.packageName)

        return try {
            // With id 0 getString throws Resources.NotFoundException, which is caught, and the
            // upper-case enum name is returned instead.
            context.resources.getString(resId)
        } catch (e: Exception) {
            weekday
        }
    }

    /**
     * A kid with no entry is treated as unchecked, the same as false.
     */
    fun getCheckedKids(): List<Kid> = uiState.value.kids.filter { uiState.value.checkedKids[it.id] == true }
}
