/*
 * Loads the highlighted events for the events home and carries the fragment's navigation requests.
 * load publishes loading at once and replaces it with the mapped result when the use case returns.
 * navigate only stores the latest request for the fragment to observe.
 */
package br.com.velrerix.presentation.event.fragments.event_highlighted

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

/** The highlighted events of the events home. */
class EventHighlightedViewModel(private val listEventUseCase: ListEventUseCase) : ViewModel() {
    val events = MutableLiveData<Resource<List<EventModel>>>()

    val navigation = MutableLiveData<NavigationEvent>()

    fun load() {
        events.value = Resource.loading()
        viewModelScope.launch {
            // Asks the use case with a single HIGHLIGHTED filter. Each page object becomes an
            // EventModel; a failure becomes an error Resource with the backend's message.
            events.value = listEventUseCase.execute(null, listOf(EventFilter(0, null, EventFilterType.HIGHLIGHTED)))
                .toResource { page -> page.objects.map(::EventModel) }
        }
    }

    fun navigate(option: EventHighlightedFragmentNavigationOptions, data: Any?) {
        navigation.value = NavigationEvent(option, data)
    }
}
