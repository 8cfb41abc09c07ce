/*
 * Thin use cases that each forward to one CellRepository. They share no state of their own, only
 * what the repository holds. EventInfoRepository.setSelectedEventId writes the selected event id,
 * and EventCheckoutUseCase.selectedEventId reads it back. So when both are built on the same
 * repository, the id must be set before checkout reads it. EventFilterStore.filters likewise reads
 * and writes the repository's filters directly, with no local copy.
 */
package events

import br.com.velrerix.presentation.event.pages.filter.EventFilter
import r5.EventTransactionInput
import repositories.CellRepository

/** An event's detail, and which event the member goes on to buy tickets for. */
class EventInfoRepository(private val repository: CellRepository) {
    suspend fun getEvent(id: Int) = repository.getEvent(id)

    /**
     * Overwrites any earlier choice; the repository keeps one selected id at a time.
     */
    fun setSelectedEventId(id: Int) {
        repository.selectedEventId = id
    }
}

/** The filters the member chose for the event lists, and the categories to choose from. */
class EventFilterStore(private val repository: CellRepository) {
    /**
     * Each read and write goes straight to the repository, so every holder of it sees the same
     * filters.
     */
    var filters: List<EventFilter>
        get() = repository.filters
        set(value) {
            repository.filters = value
        }

    suspend fun getCategories() = repository.getCategories()
}

/** The event chosen to buy tickets for, and the purchase. */
class EventCheckoutUseCase(private val repository: CellRepository) {
    /**
     * Nullable, so checkout has to handle the case where no event id is available.
     */
    val selectedEventId: Int? get() = repository.selectedEventId

    suspend fun getEvent(id: Int) = repository.getEvent(id)

    suspend fun buy(input: EventTransactionInput) = repository.createTransaction(input)
}

/** An event's ticket types, with what each holder has to answer. */
class EventAttendanceUseCase(private val repository: CellRepository) {
    suspend fun getTickets(eventId: Int) = repository.getTickets(eventId)
}

/** The member's purchases, with how each is paid. */
class EventPaymentRepository(private val repository: CellRepository) {
    suspend fun getTransactions() = repository.getTransactions()
}

/** What was answered about a purchased ticket's holder. */
class EventExportUseCase(private val repository: CellRepository) {
    suspend fun getTicketInfo(transactionId: Int, ticketId: Int) = repository.getTicketInfo(transactionId, ticketId)
}

class EventStatsUseCase(private val repository: CellRepository)

/** A use case with nothing to do. */
class EmptyUseCase
