package br.com.velrerix.presentation.event.model

import androidx.lifecycle.MutableLiveData
import resource.Resource

/** The selected ticket and the buyer information loaded for it. */
class EventTicketModel {
    val buyerInfoListResponse = MutableLiveData<Resource<List<Any>>>()
}
