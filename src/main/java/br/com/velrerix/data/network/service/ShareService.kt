/*
 * Posts one share record and returns the raw Response, so the caller checks the status.
 */
package br.com.velrerix.data.network.service

import br.com.velrerix.data.network.model.share.ShareContentRequest
import br.com.velrerix.data.network.model.share.ShareContentResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** The church backend's record of what members share. */
interface ShareService {
    @POST("api/share/")
    suspend fun postShare(@Body request: ShareContentRequest): Response<ShareContentResponse>
}
