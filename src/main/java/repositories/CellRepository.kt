/*
 * Besides suspending lookups that each return a Result, it holds two shared values: the chosen
 * filters and the selected event id, which may be null.
 */
package repositories

import br.com.velrerix.common.model.Result
import br.com.velrerix.presentation.event.pages.filter.EventFilter
import entity.Event
import entity.EventCategory
import entity.EventTicketEntity
import entity.EventTicketInfo
import r5.EventTransaction
import r5.EventTransactionInput
import response.KidsResponse
import response.PageMeta

/** The events of the church and the member's ticket purchases; it keeps the chosen filters and the event being bought. */
interface CellRepository {
    /**
     * Kept here so every screen that reads this repository sees the same filters; getEvents still
     * takes its filters explicitly.
     */
    var filters: List<EventFilter>

    var selectedEventId: Int?

    suspend fun getEvents(page: PageMeta?, filters: List<EventFilter>): Result<KidsResponse<Event>>

    suspend fun getEvent(id: Int): Result<Event>

    suspend fun getCategories(): Result<List<EventCategory>>

    suspend fun getTickets(eventId: Int): Result<List<EventTicketEntity>>

    suspend fun createTransaction(input: EventTransactionInput): Result<EventTransaction>

    suspend fun getTransactions(): Result<List<EventTransaction>>

    suspend fun getTicketInfo(transactionId: Int, ticketId: Int): Result<List<EventTicketInfo>>
}
