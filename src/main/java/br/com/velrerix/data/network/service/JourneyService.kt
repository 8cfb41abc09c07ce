/*
 * Lists the member's trails and the trails open to start, starts one, and reads one in detail. It
 * abandons a trail or completes a step by PATCH. Each call returns the raw Response.
 */
package br.com.velrerix.data.network.service

import br.com.velrerix.data.network.model.journey.AvailableJourneyTrailResponse
import br.com.velrerix.data.network.model.journey.JourneyTrailDetailResponse
import br.com.velrerix.data.network.model.journey.JourneyTrailResponse
import br.com.velrerix.models.BaseListResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface JourneyService {
    @GET("api/journey/member-trail/")
    suspend fun getJourneyTrail(): Response<MutableList<JourneyTrailResponse>>

    @GET("api/journey/trail/")
    suspend fun getAvailableJourneyTrails(): Response<BaseListResponse<AvailableJourneyTrailResponse>>

    @POST("api/journey/member-trail/")
    suspend fun startJourneyTrailPlan(@Body body: Map<String, String>): Response<JourneyTrailDetailResponse>

    @GET("api/journey/member-trail/{id}/")
    suspend fun getJourneyTrailDetail(@Path("id") id: Long): Response<JourneyTrailDetailResponse>

    /**
     * The id names a member trail, the same path getJourneyTrailDetail reads. The boolean map is
     * sent as the JSON body, and only the status comes back.
     */
    @PATCH("api/journey/member-trail/{id}/")
    suspend fun abandonJourneyTrail(@Path("id") id: Long, @Body body: Map<String, Boolean>): Response<Unit>

    @PATCH("api/journey/step-connection/{id}/")
    suspend fun completeStep(@Path("id") stepId: Long, @Body body: Map<String, Boolean>): Response<Unit>
}
