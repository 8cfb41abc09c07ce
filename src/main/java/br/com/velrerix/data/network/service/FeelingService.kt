/*
 * Reads the member's latest feeling and the configuration, posts a new feeling, or patches an
 * existing one by id. Every call returns the raw Response, so the caller handles failed statuses.
 */
package br.com.velrerix.data.network.service

import br.com.velrerix.data.network.model.feeling.FeelingConfigurationResponse
import br.com.velrerix.data.network.model.feeling.FeelingRequest
import br.com.velrerix.data.network.model.feeling.FeelingResponse
import br.com.velrerix.data.network.model.feeling.LatestFeelingResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

/** The church's endpoints for the member's feelings. */
interface FeelingService {
    @GET("api/feeling/")
    suspend fun getFeeling(): Response<LatestFeelingResponse>

    @POST("api/feeling/")
    suspend fun postFeeling(@Body request: FeelingRequest): Response<FeelingResponse>

    @GET("api/feeling/configuration/")
    suspend fun getConfiguration(): Response<FeelingConfigurationResponse>

    /**
     * Patching uses the same request type as posting; the id in the path names the feeling to
     * change.
     */
    @PATCH("api/feeling/{id}/")
    suspend fun patchFeeling(@Path("id") id: Int, @Body request: FeelingRequest): Response<FeelingResponse>
}
