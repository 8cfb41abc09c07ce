package br.com.velrerix.presentation.event.pages.ticket_purchase

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class EventTicketPurchaseViewModel : ViewModel() {
    val total = MutableLiveData<String>()
    val navigation = MutableLiveData<Pair<EventTicketPurchaseNavigationOptions, Any?>>()

    fun navigate(option: EventTicketPurchaseNavigationOptions, data: Any?) {
        navigation.value = option to data
    }
}
