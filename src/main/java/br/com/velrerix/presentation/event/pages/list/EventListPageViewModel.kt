/*
 * Holds the list page's last navigation request; each call sets a fresh NavigationEvent, which the
 * activity tells apart from a replayed one by identity.
 */
package br.com.velrerix.presentation.event.pages.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import br.com.velrerix.presentation.event.pages.calendar.NavigationEvent

/** The page with all the events: where its toolbar leads. */
class EventListPageViewModel : ViewModel() {
    val navigation = MutableLiveData<NavigationEvent>()

    fun navigate(option: EventListNavigationOptions) {
        navigation.value = NavigationEvent(option)
    }
}
