/*
 * Retrofit calls for giving. Callers list the donation types and bank accounts, post a payment to
 * a chosen type's id, and fetch the report of past donations. Each call is a suspend function that
 * returns Response, so callers check isSuccessful themselves.
 */
package br.com.velrerix.data.network.service

import br.com.velrerix.data.network.model.donation.BankAccountResponse
import br.com.velrerix.data.network.model.donation.DonationPaymentRequest
import br.com.velrerix.data.network.model.donation.DonationPaymentResponse
import br.com.velrerix.data.network.model.donation.DonationReportResponse
import br.com.velrerix.data.network.model.donation.DonationTypeResponse
import br.com.velrerix.models.BaseListResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** The church's donation endpoints. */
interface DonationService {
    /**
     * The donation types, wrapped in BaseListResponse.
     */
    @GET("api/donation/type/")
    suspend fun getDonationTypes(): Response<BaseListResponse<DonationTypeResponse>>

    /**
     * The church's bank accounts, wrapped in BaseListResponse.
     */
    @GET("api/donation/bank-account/")
    suspend fun getBankAccounts(): Response<BaseListResponse<BankAccountResponse>>

    /**
     * typeId is a DonationTypeResponse.id; the answer may carry threeDSecure.
     */
    @POST("api/donation/type/{id}/payment/")
    suspend fun donate(@Path("id") typeId: Int, @Body request: DonationPaymentRequest): Response<DonationPaymentResponse>

    /**
     * The member's past donations, wrapped in BaseListResponse.
     */
    @GET("api/donation/report/")
    suspend fun getDonationReport(): Response<BaseListResponse<DonationReportResponse>>
}
