/*
 * Fetches the reasons offered before an account deletion and sends the deletion with its payload.
 * Both return the raw Response, so a refusal arrives as a failed status.
 */
package br.com.velrerix.data.network.service

import br.com.velrerix.data.network.model.settings.DeleteAccountPayloadRequest
import br.com.velrerix.data.network.model.settings.DeleteAccountReasonResponse
import br.com.velrerix.models.BaseListResponse
import br.com.velrerix.models.Message
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SettingsService {
    /** The reasons a member of the group can give for leaving. */
    @GET("api/account/delete/reasons/")
    suspend fun getDeleteAccountReasons(@Query("group") memberId: Int): Response<BaseListResponse<DeleteAccountReasonResponse>>

    /** Deletes the logged-in member's account. */
    @POST("api/account/delete/")
    suspend fun deleteUserAccount(@Body request: DeleteAccountPayloadRequest): Response<Message>
}
