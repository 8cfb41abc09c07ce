/*
 * Pairs a purchased ticket with a live list of holder answers. The list has no value until
 * something outside this class posts it.
 */
package br.com.velrerix.presentation.event.model

import androidx.lifecycle.MutableLiveData
import entity.EventTicketEntity
import entity.EventTicketInfo
import resource.Resource

/** A purchased ticket shown in detail, and what was answered about its holder as it loads. */
class EventTicketModel(val ticket: EventTicketEntity) {
    val buyerInfoListResponse = MutableLiveData<Resource<List<EventTicketInfo>>>()
}
