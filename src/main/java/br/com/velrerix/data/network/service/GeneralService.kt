/*
 * Each method returns the raw Response. Live ids are Long, while getHome picks its content by a
 * string path segment.
 */
package br.com.velrerix.data.network.service

import br.com.velrerix.data.network.model.home.HomeResponse
import br.com.velrerix.data.network.model.live.LiveReactionPageRequest
import br.com.velrerix.data.network.model.live.LiveReactionPageResponse
import prayer.PrayerRequestResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import x8.Shortcut

/**
 * The church backend's home endpoints, the members' prayer requests, the reactions to a transmission and who accepted
 * Jesus during it.
 */
interface GeneralService {
    /**
     * type goes into the path as given, and page is left out of the query when null.
     */
    @GET("api/home/{type}/")
    suspend fun getHome(@Path("type") type: String, @Query("page") page: Int?): Response<HomeResponse>

    @GET("api/home/shortcuts/")
    suspend fun getHomeShortcuts(): Response<List<Shortcut>>

    /**
     * The map's entries are serialized as the JSON body, so its keys have to be the field names
     * this endpoint reads.
     */
    @POST("api/prayer-request/")
    suspend fun postPrayerRequest(@Body body: Map<String, String>): Response<PrayerRequestResponse>

    @GET("api/live/{id}/reaction/")
    suspend fun getLiveReactions(@Path("id") id: Long): Response<LiveReactionPageResponse>

    @POST("api/live/{id}/reaction/")
    suspend fun postLiveReactions(@Path("id") id: Long, @Body body: LiveReactionPageRequest): Response<LiveReactionPageResponse>

    /**
     * Sends no body, and Response<Unit> means only the status matters.
     */
    @POST("api/live/{id}/accept-jesus/")
    suspend fun postAcceptJesus(@Path("id") id: Long): Response<Unit>
}
