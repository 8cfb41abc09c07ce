/*
 * Runs every event request through the private call helper, so screens get a Result instead of a
 * thrown error. It also holds the chosen filters and event id as mutable in-memory state, shared
 * by whoever holds this instance.
 */
package br.com.velrerix.data.repository

import app.mapper.EventTransactionRequestMapper
import app.mapper.EventTransactionResponseMapper
import br.com.velrerix.common.model.Result
import br.com.velrerix.data.data_sources.EventRemoteDataSource
import br.com.velrerix.data.network.model.event.EventTicketResponse
import br.com.velrerix.data.network.util.safeApiCall
import br.com.velrerix.presentation.event.pages.filter.EventFilter
import entity.EventTicketEntity
import mapper.Mapper
import r5.EventTransactionInput
import repositories.CellRepository
import response.PageMeta

class EventRepositoryImpl(
    private val remoteDataSource: EventRemoteDataSource,
    private val transactionCreateRequestMapper: EventTransactionRequestMapper,
    private val transactionResponseMapper: EventTransactionResponseMapper,
    private val ticketMapper: Mapper<EventTicketResponse, EventTicketEntity>,
) : CellRepository {
    /**
     * Kept only in memory for the life of this instance. getEvents takes its filters as an
     * argument rather than reading this field.
     */
    override var filters: List<EventFilter> = emptyList()

    /**
     * Starts as null until a caller sets it.
     */
    override var selectedEventId: Int? = null

    override suspend fun getEvents(page: PageMeta?, filters: List<EventFilter>) =
        call { remoteDataSource.getEvents(page, filters) }

    override suspend fun getEvent(id: Int) = call { remoteDataSource.getEvent(id) }

    override suspend fun getCategories() = call { remoteDataSource.getCategories() }

    /**
     * The ticket mapping runs inside call, so it falls under the same safeApiCall wrapper as the
     * request itself.
     */
    override suspend fun getTickets(eventId: Int) = call { remoteDataSource.getTickets(eventId).map(ticketMapper::map) }

    /**
     * The input is mapped to a request, sent, and the answer mapped back, all three inside one
     * call.
     */
    override suspend fun createTransaction(input: EventTransactionInput) = call {
        transactionResponseMapper.map(remoteDataSource.createTransaction(transactionCreateRequestMapper.map(input)))
    }

    override suspend fun getTransactions() = call { remoteDataSource.getTransactions().map(transactionResponseMapper::map) }

    override suspend fun getTicketInfo(transactionId: Int, ticketId: Int) =
        call { remoteDataSource.getTicketInfo(transactionId, ticketId) }

    /**
     * When safeApiCall gives null, the caller gets a Result.Error() built with its default
     * arguments instead.
     */
    private suspend fun <T> call(request: suspend () -> T): Result<T> =
        safeApiCall { Result.Success(request()) } ?: Result.Error()
}
