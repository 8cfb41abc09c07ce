/*
 * Loads one event's detail by id and turns the member's actions into navigation requests for the
 * detail screen and its parts. Loading starts as soon as the view model is created. The detail
 * parts and sheets share this instance, and selectedSpeaker and selectedSchedule carry the chosen
 * item from a clicked row to its sheet.
 */
package br.com.velrerix.presentation.event.pages.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.UserSession
import br.com.velrerix.presentation.event.model.EventModel
import br.com.velrerix.presentation.event.model.toResource
import br.com.velrerix.presentation.event.pages.calendar.NavigationEvent
import common.RetryClickListener
import entity.EventScheduleItem
import entity.EventSpeaker
import events.EmptyUseCase
import events.EventInfoRepository
import k7.UserSessionStore
import kotlinx.coroutines.launch
import resource.Resource

/** An event's detail and what the member does from it; buying needs a logged-in member. */
class EventDetailViewModel(
    val eventId: Int,
    private val eventInfoRepository: EventInfoRepository,
    private val userUseCase: UserSessionStore,
    private val emptyUseCase: EmptyUseCase,
    private val appSettingsRepository: UserSession,
) : ViewModel(), RetryClickListener {
    val eventDetail = MutableLiveData<Resource<EventModel>>()

    val navigation = MutableLiveData<NavigationEvent>()

    /** The speaker and the programme item that the "see more" sheets show. */
    var selectedSpeaker: EventSpeaker? = null
    var selectedSchedule: EventScheduleItem? = null

    init {
        // Because loading starts here, the first observer already sees loading or a result.
        loadEventDetail()
    }

    fun loadEventDetail() {
        eventDetail.value = Resource.loading()
        // Loading is set before the coroutine starts, so a retry shows loading again before the
        // new result replaces it.
        viewModelScope.launch { eventDetail.value = eventInfoRepository.getEvent(eventId).toResource(::EventModel) }
    }

    override fun onRetryClick() = loadEventDetail()

    fun setSelectedEventId(id: Int) = eventInfoRepository.setSelectedEventId(id)

    /**
     * Login is checked at click time and picks either the purchase route or the not-logged-in
     * route; neither route carries data.
     */
    fun onBuyTicketClick() = navigate(
        if (userUseCase.isLoggedIn()) EventDetailNavigationOptions.TICKET_PURCHASE
        else EventDetailNavigationOptions.TICKET_PURCHASE_FAIL_USER_NOT_LOGGED_IN
    )

    fun navigate(option: EventDetailNavigationOptions, data: Any? = null) {
        navigation.value = NavigationEvent(option, data)
    }
}
