/*
 * Posts the member's support message and returns the raw JsonObject, so no typed answer is parsed.
 */
package br.com.velrerix.data.network.service

import br.com.velrerix.data.network.model.contact_support.ContactUsRequest
import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ContactUsService {
    /** Sends the member's message to the app's support. */
    @POST("api/contact/support/")
    suspend fun sendContactSupport(@Body request: ContactUsRequest): Response<JsonObject>
}
