/*
 * These methods return the decoded body, not a Response, so Retrofit throws HttpException on any
 * non-2xx status and the caller must catch it. getTickets takes an event id, and getTicketInfo
 * takes a transaction id and a ticket id, both placed in the path.
 */
package br.com.velrerix.data.network.service

import br.com.velrerix.data.network.model.event.EventTicketResponse
import br.com.velrerix.data.network.model.event.EventTransactionRequest
import br.com.velrerix.data.network.model.event.EventTransactionResponse
import br.com.velrerix.models.BaseListResponse
import entity.Event
import entity.EventCategory
import entity.EventTicketInfo
import response.KidsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

/** The church backend's events: lists, detail, ticket types, and the member's purchases. */
interface EventService {
    /**
     * Each map entry becomes one query parameter, so the caller's keys choose the filters. An
     * empty map sends no filter.
     */
    @GET("api/event/")
    suspend fun getEvents(@QueryMap query: Map<String, String>): KidsResponse<Event>

    @GET("api/event/{id}/")
    suspend fun getEvent(@Path("id") id: Int): Event

    @GET("api/event/category/")
    suspend fun getCategories(): BaseListResponse<EventCategory>

    @GET("api/event/{id}/ticket/")
    suspend fun getTickets(@Path("id") eventId: Int): BaseListResponse<EventTicketResponse>

    @POST("api/event/transaction/")
    suspend fun createTransaction(@Body request: EventTransactionRequest): EventTransactionResponse

    @GET("api/event/transaction/")
    suspend fun getTransactions(): BaseListResponse<EventTransactionResponse>

    @GET("api/event/transaction/{id}/ticket/{ticket}/info/")
    suspend fun getTicketInfo(@Path("id") transactionId: Int, @Path("ticket") ticketId: Int): BaseListResponse<EventTicketInfo>
}
