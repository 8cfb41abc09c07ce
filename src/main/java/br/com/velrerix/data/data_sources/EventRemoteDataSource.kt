/*
 * Suspending contract for event data: paged and filtered event lists, a single event, categories,
 * an event's tickets, and purchase transactions with their ticket details. Events and categories
 * come back as entities, while tickets and transactions come back as network responses for later
 * mapping.
 */
package br.com.velrerix.data.data_sources

import br.com.velrerix.data.network.model.event.EventTicketResponse
import br.com.velrerix.data.network.model.event.EventTransactionRequest
import br.com.velrerix.data.network.model.event.EventTransactionResponse
import br.com.velrerix.presentation.event.pages.filter.EventFilter
import entity.Event
import entity.EventCategory
import entity.EventTicketInfo
import response.KidsResponse
import response.PageMeta

interface EventRemoteDataSource {
    suspend fun getEvents(page: PageMeta?, filters: List<EventFilter>): KidsResponse<Event>

    suspend fun getEvent(id: Int): Event

    suspend fun getCategories(): List<EventCategory>

    suspend fun getTickets(eventId: Int): List<EventTicketResponse>

    suspend fun createTransaction(request: EventTransactionRequest): EventTransactionResponse

    suspend fun getTransactions(): List<EventTransactionResponse>

    suspend fun getTicketInfo(transactionId: Int, ticketId: Int): List<EventTicketInfo>
}
