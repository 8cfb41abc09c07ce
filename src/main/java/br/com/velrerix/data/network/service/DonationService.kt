package br.com.velrerix.data.network.service

import br.com.velrerix.data.network.model.donation.BankAccountResponse
import br.com.velrerix.data.network.model.donation.DonationTypeResponse
import br.com.velrerix.models.BaseListResponse
import retrofit2.Response
import retrofit2.http.GET

/** The church's donation endpoints. */
interface DonationService {
    @GET("api/donation/type/")
    suspend fun getDonationTypes(): Response<BaseListResponse<DonationTypeResponse>>

    @GET("api/donation/bank-account/")
    suspend fun getBankAccounts(): Response<BaseListResponse<BankAccountResponse>>
}
