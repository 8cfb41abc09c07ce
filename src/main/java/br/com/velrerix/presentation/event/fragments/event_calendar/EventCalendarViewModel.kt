/*
 * Loads a paged list of events for one month and exposes the outcome as KidState values in
 * uiEvents, with navigation requests in navigationEvents. fetchData sets Loading and starts from
 * no page, while loadMore asks for the page after the pagination stored from the last successful
 * response. Both track their work in the single loadJob field, and every result goes through
 * handleResult.
 */
package br.com.velrerix.presentation.event.fragments.event_calendar

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.usecase.event.ListEventUseCase
import br.com.velrerix.presentation.event.pages.calendar.EventCalendarNavigationOptions
import br.com.velrerix.presentation.event.pages.calendar.NavigationEvent
import br.com.velrerix.presentation.event.pages.filter.EventFilter
import br.com.velrerix.presentation.event.pages.filter.EventFilterType
import entity.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import response.KidsResponse
import response.PageMeta
import state.KidState
import common.RetryClickListener
import java.util.Date

class EventCalendarViewModel(
    private val listEventUseCase: ListEventUseCase,
) : ViewModel(), RetryClickListener {
    /**
     * The one job tracked here: fetchData cancels it, and loadMore may wait on it.
     */
    private var loadJob: Job? = null

    private val mutableUiEvents = MutableLiveData<KidState<Any>>(KidState.Idle())

    val uiEvents: LiveData<KidState<Any>> = mutableUiEvents

    /**
     * java.util.Date months are zero-based, 0 for January and 11 for December; this value feeds
     * the month filter on each load.
     */
    val monthField = ObservableField(currentMonth())

    /**
     * Copied from monthField once, when the view model is built; later changes to monthField do
     * not update it.
     */
    var selectedMonth = monthField.get() ?: 0

    private fun currentMonth(): Int {
        return Date().month
    }

    /**
     * Starts null, is replaced by each successful response and is passed as the page on the next
     * loadMore.
     */
    var pagination: PageMeta? = null

    val navigationEvents = MutableLiveData<NavigationEvent>()

    fun fetchData() {
        mutableUiEvents.value = KidState.Loading()
        loadJob?.cancel()
        loadJob =
            viewModelScope.launch(Dispatchers.Main) {
                // Passing null rather than pagination restarts the list from no page.
                getEventList(null)
            }
    }

    fun onEventItemClick(event: Event) {
        navigate(EventCalendarNavigationOptions.EVENT_DETAIL, event)
    }

    override fun onRetryClick() {
        fetchData()
    }

    private suspend fun getEventList(page: PageMeta?) {
        // The month is read at call time; a null field counts as 0.
        val result = listEventUseCase.execute(page, buildFilters(monthField.get() ?: 0))
        handleResult(result)
    }

    /**
     * A Success whose data is not a KidsResponse throws on the cast. Pagination is stored before
     * the state is posted, so an observer that calls loadMore on Processed already uses the new
     * page. A result that is neither Success nor Error leaves the state unchanged.
     */
    private fun handleResult(result: Result<*>) {
        if (result is Result.Success<*>) {
            (result.data as KidsResponse<*>).let { response ->
                this.pagination = response.pagination
                mutableUiEvents.value = KidState.Processed(response)
            }
        } else if (result is Result.Error) {
            mutableUiEvents.value = KidState.Error("")
        }
    }

    fun loadMore() {
        // While a load runs, wait for it so the next page uses the pagination that load stored;
        // only the latest waiting call loads, and cancelling it also cancels the load it waits for.
        if (loadJob?.isActive == true) {
            val previous = loadJob
            loadJob = viewModelScope.launch {
                previous?.join()
                // coroutineContext[Job] is this coroutine's own job; if a later loadMore replaced
                // loadJob during the join, the check fails and this call ends without loading.
                if (loadJob === coroutineContext[Job]) {
                    getEventList(pagination)
                }
            }.apply { invokeOnCompletion { if (it != null) previous?.cancel() } }
        } else {
            // No load is active here, so cancel only clears a finished job before the next page is
            // requested.
            loadJob?.cancel()
            loadJob = viewModelScope.launch {
                withContext(Dispatchers.Main) {
                    getEventList(pagination)
                }
            }
        }
    }

    /**
     * For example, month 3 yields a FROM_MONTH filter with 3 and an AGENDA_ENABLED filter with 0.
     */
    fun buildFilters(month: Int): List<EventFilter> {
        val filters = mutableListOf(
            EventFilter(month, null, EventFilterType.FROM_MONTH),
            EventFilter(0, null, EventFilterType.AGENDA_ENABLED)
        )
        return filters
    }

    fun navigate(eventCalendarNavigationOptions: EventCalendarNavigationOptions, data: Any?) {
        // Each call replaces the value, so an observer that is not active only gets the latest
        // request.
        this.navigationEvents.value = NavigationEvent(eventCalendarNavigationOptions, data)
    }
}
