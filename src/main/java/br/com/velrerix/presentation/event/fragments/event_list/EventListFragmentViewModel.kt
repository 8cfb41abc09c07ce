/*
 * Loads a list of events for one list type and remembers the filters the last load used. For
 * NEXT_EVENTS the filters are fixed. For ALL_EVENTS they are the use case's saved filters, read
 * again on every call, which lets reloadIfFiltersChanged notice a change made on another screen.
 */
package br.com.velrerix.presentation.event.fragments.event_list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.velrerix.domain.usecase.event.ListEventUseCase
import br.com.velrerix.presentation.event.model.EventModel
import br.com.velrerix.presentation.event.model.toResource
import br.com.velrerix.presentation.event.pages.calendar.NavigationEvent
import br.com.velrerix.presentation.event.pages.filter.EventFilter
import br.com.velrerix.presentation.event.pages.filter.EventFilterType
import kotlinx.coroutines.launch
import resource.Resource

/** A list of events: the next ones, or all of them by the filters the member chose. */
class EventListFragmentViewModel(
    val listType: EventListType,
    private val listEventUseCase: ListEventUseCase
) : ViewModel() {
    val events = MutableLiveData<Resource<List<EventModel>>>()

    val navigation = MutableLiveData<NavigationEvent>()

    private var appliedFilters: List<EventFilter>? = null

    private fun filters() = when (listType) {
        EventListType.NEXT_EVENTS -> listOf(EventFilter(0, null, EventFilterType.NEXT))
        EventListType.ALL_EVENTS -> listEventUseCase.savedFilters()
    }

    fun load() {
        // Recorded before the request starts, so a check made while the request is still running
        // compares with these filters.
        val filters = filters().also { appliedFilters = it }
        events.value = Resource.loading()
        viewModelScope.launch {
            events.value = listEventUseCase.execute(null, filters).toResource { page -> page.objects.map(::EventModel) }
        }
    }

    /** Loads again when the filters changed since the last load (back from the filter screen). */
    fun reloadIfFiltersChanged() {
        // Null means there has been no load yet, so nothing runs before the first one. Lists
        // compare element by element: loaded with [A] and then saved as [A, B], the next resume
        // reloads.
        if (appliedFilters != null && appliedFilters != filters()) load()
    }

    fun navigate(option: EventListFragmentNavigationOptions, data: Any?) {
        navigation.value = NavigationEvent(option, data)
    }
}
