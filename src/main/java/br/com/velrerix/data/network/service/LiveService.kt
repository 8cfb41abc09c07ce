/*
 * Both calls return the raw Response. getTransmissions takes offset before limit, unlike most
 * paged calls here, and both are Long, so swapped arguments still compile.
 */
package br.com.velrerix.data.network.service

import br.com.velrerix.data.network.model.base.PagedListResponse
import br.com.velrerix.data.network.model.live.LiveCheckResponse
import br.com.velrerix.data.network.model.live.LiveResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** The church backend's lives: its channels with what is on now, and the past transmissions page by page. */
interface LiveService {
    @GET("api/live/")
    suspend fun getCheckLiveEvents(): Response<LiveCheckResponse>

    @GET("api/live/transmission/")
    suspend fun getTransmissions(@Query("offset") offset: Long, @Query("limit") limit: Long): Response<PagedListResponse<List<LiveResponse>>>
}
