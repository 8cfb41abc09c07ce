package br.com.velrerix.presentation.kids.screens.check_out

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.velrerix.domain.model.kids.KidCheckout
import br.com.velrerix.domain.usecase.kids.CheckOutKidsUseCase
import br.com.velrerix.domain.usecase.kids.GetKidsCheckoutInfoUseCase
import br.com.velrerix.presentation.kids.screens.qr_code.ui.KidCardUI
import checkout.CheckoutCreated
import paging.PagedList
import payload.CheckoutPayload
import state.KidState
import uistate.KidsCheckoutUiState
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * ViewModel responsible for managing the state and operations related to kid checkouts.
 */
class KidsCheckoutViewModel(
    private val getKidsCheckoutListUseCase: GetKidsCheckoutInfoUseCase,
    private val createCheckoutUseCase: CheckOutKidsUseCase,
) : ViewModel() {
    /**
     * The initial load, load-more and checkout each have their own flow, so an error in one does
     * not overwrite the state of another.
     */
    private val _checkoutListEvents = MutableStateFlow<KidState<List<KidCheckout>>>(KidState.Idle())
    val checkoutListEventsFlow: StateFlow<KidState<List<KidCheckout>>> = _checkoutListEvents.asStateFlow()

    private val _loadMoreEvents = MutableStateFlow<KidState<PagedList<KidCheckout>>>(KidState.Idle())
    val loadMoreEventsFlow: StateFlow<KidState<PagedList<KidCheckout>>> = _loadMoreEvents.asStateFlow()

    private val _createCheckoutEvents = MutableStateFlow<KidState<CheckoutCreated>>(KidState.Idle())
    val createCheckoutEventsFlow: StateFlow<KidState<CheckoutCreated>> = _createCheckoutEvents.asStateFlow()

    private val _uiState = mutableStateOf(KidsCheckoutUiState())
    val uiState: State<KidsCheckoutUiState> = _uiState

    init {
        // Loading starts as soon as the ViewModel is created, without waiting for a call from the
        // screen.
        loadCheckoutList()
    }

    /**
     * Gets the selected checkouts based on the UI state.
     * @return List of [KidCheckout] representing the selected checkouts.
     */
    fun getSelectedCheckouts(): List<KidCheckout> =
        _uiState.value.checkouts.filter { _uiState.value.selected[it.id] == true }

    /**
     * Gets the current date in the format "yyyy-MM-dd".
     * @return The current date as a string.
     */
    private fun getCurrentDate(): String = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd")) ?: ""

    /**
     * Whether there are still checkouts left to load.
     */
    fun getCanLoadMore(): Boolean = _uiState.value.let { it.checkouts.size < it.total }

    /**
     * Loads the initial list of kid checkouts.
     */
    fun loadCheckoutList() {
        viewModelScope.launch {
            // Results replace any checkouts already held, and the offset restarts from this page.
            getKidsCheckoutListUseCase.execute(
                limit = 15,
                offset = 0,
                date = getCurrentDate(),
            ).onStart {
                // onStart emits Loading before the use case flow starts producing values.
                _checkoutListEvents.emit(KidState.Loading())
            }.catch { e ->
                _checkoutListEvents.emit(KidState.Error(e.message ?: ""))
            }.collect { items ->
                _uiState.value = _uiState.value.copy(
                    checkouts = items.items,
                    offset = items.items.size,
                    total = items.paging.total.toInt(),
                )
                // This is emitted only after uiState is updated, so observers reacting to
                // Processed see the new list.
                _checkoutListEvents.emit(KidState.Processed(items.items))
            }
        }
    }

    /**
     * Loads more kids to checkout.
     */
    fun loadMoreCheckouts() {
        viewModelScope.launch {
            // Paging resumes from the stored offset. When checkouts.size reaches total,
            // getCanLoadMore returns false.
            getKidsCheckoutListUseCase.execute(
                limit = 15,
                offset = _uiState.value.offset,
                date = getCurrentDate(),
            ).onStart {
                _loadMoreEvents.emit(KidState.Loading())
            }.catch { e ->
                _loadMoreEvents.emit(KidState.Error(e.message ?: ""))
            }.collect { items ->
                _uiState.value = _uiState.value.copy(
                    checkouts = _uiState.value.checkouts + items.items,
                    offset = _uiState.value.offset + items.items.size,
                    total = items.paging.total.toInt(),
                )
                // Unlike the initial load, this emits the whole response rather than just its
                // items.
                _loadMoreEvents.emit(KidState.Processed(items))
            }
        }
    }

    /**
     * Resets the state for creating a checkout.
     */
    fun resetCreateCheckoutState() {
        // This returns the checkout flow to Idle, so a later Processed or Error is a fresh
        // emission.
        viewModelScope.launch {
            _createCheckoutEvents.emit(KidState.Idle())
        }
    }

    /**
     * Sets the selection state for a checkout item.
     * @param checkoutId The ID of the checkout item.
     * @param isChecked Whether the checkout item should be selected or deselected.
     */
    fun setCheckoutSelected(checkoutId: Int?, isChecked: Boolean) {
        // Keys may be null. An entry set to false stays in the map, but getSelectedCheckouts
        // treats false the same as absent.
        _uiState.value.selected[checkoutId] = isChecked
    }

    /**
     * Creates a checkout for the selected kids.
     */
    fun createCheckout() {
        // The payload is built from the selection at call time, so changes made while the request
        // runs do not alter what is sent.
        val payloadList = buildCheckoutPayloadList()

        viewModelScope.launch {
            createCheckoutUseCase.execute(payloadList).onStart {
                _createCheckoutEvents.emit(KidState.Loading())
            }.catch { e ->
                _createCheckoutEvents.emit(KidState.Error(e.message ?: ""))
            }.collect {
                // The cards are built from the selection as it is when the result arrives, not
                // from the payload sent above, so the two can differ if the selection changes in
                // between.
                _uiState.value = _uiState.value.copy(
                    cards =
                    getSelectedCheckouts().map {
                        KidCardUI(
                            name = it.child?.fullName,
                            photo = it.child?.photo,
                            startDate = it.classroom?.startDate,
                            endDate = it.classroom?.endDate,
                            room = it.classroom?.title,
                            kidResource = it.child?.resourceUri,
                            lessonResource = it.classroom?.resourceUri,
                        )
                    },
                )

                _createCheckoutEvents.emit(KidState.Processed(it))
            }
        }
    }

    /**
     * Builds the payload list for creating a checkout.
     * @return List of [CheckoutPayload] representing the selected checkouts.
     */
    fun buildCheckoutPayloadList() =
        getSelectedCheckouts().map {
            // A missing classroom or child resource is sent as an empty string instead of dropping
            // the item.
            CheckoutPayload(
                classroomResource = it.classroom?.resourceUri ?: "",
                kidResource = it.child?.resourceUri ?: "",
            )
        }
}
