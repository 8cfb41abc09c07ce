/*
 * Delegates each call to EventService, turning list envelopes into plain lists, with a missing
 * objects list becoming empty. For the event list, filters are grouped by their lowercased type
 * name, so two filters of one type with values 3 and 7 go as that name with "3,7". A page with
 * offset 20 and limit 10 asks for offset 30, limit 10; with no page, no paging keys are sent.
 */
package br.com.velrerix.data.data_sources

import br.com.velrerix.data.network.model.event.EventTransactionRequest
import br.com.velrerix.data.network.service.EventService
import br.com.velrerix.presentation.event.pages.filter.EventFilter
import response.PageMeta
import java.util.Locale

class EventRemoteDataSourceImpl(private val service: EventService) : EventRemoteDataSource {
    /** Each filter goes as its type's name with its value (filters of one type joined by commas); the next page after [page]. */
    override suspend fun getEvents(page: PageMeta?, filters: List<EventFilter>) = service.getEvents(
        filters.groupBy { it.type.name.lowercase(Locale.ROOT) }
            .mapValues { (_, same) -> same.joinToString(",") { it.value.toString() } }
            .plus(page?.let { mapOf("offset" to (it.offset + it.limit).toString(), "limit" to it.limit.toString()) }.orEmpty())
    )

    override suspend fun getEvent(id: Int) = service.getEvent(id)

    override suspend fun getCategories() = service.getCategories().objects.orEmpty()

    override suspend fun getTickets(eventId: Int) = service.getTickets(eventId).objects.orEmpty()

    override suspend fun createTransaction(request: EventTransactionRequest) = service.createTransaction(request)

    override suspend fun getTransactions() = service.getTransactions().objects.orEmpty()

    override suspend fun getTicketInfo(transactionId: Int, ticketId: Int) =
        service.getTicketInfo(transactionId, ticketId).objects.orEmpty()
}
