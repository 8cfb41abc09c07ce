/*
 * Reads the pending payment status and the 3-D Secure status of one payment. The second is left as
 * a raw Gson JsonObject for the caller to read.
 */
package br.com.velrerix.data.network.service

import br.com.velrerix.data.network.model.payment.PendingPaymentResponse
import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface PaymentService {
    @GET("api/payment/pending/")
    suspend fun getPendingPaymentStatus(): Response<PendingPaymentResponse>

    @GET("api/payment/{id}/three-d-secure/")
    suspend fun getThreeDSecurePaymentStatus(@Path("id") paymentId: Long): Response<JsonObject>
}
