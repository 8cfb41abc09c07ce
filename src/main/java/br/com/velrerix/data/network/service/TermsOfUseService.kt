/*
 * Fetches the terms of use and accepts them with one post. Both return the raw Response, leaving
 * failed statuses to the caller.
 */
package br.com.velrerix.data.network.service

import br.com.velrerix.data.network.model.termsofuse.AcceptTermsOfUseBody
import br.com.velrerix.data.network.model.termsofuse.AcceptTermsOfUseResponse
import br.com.velrerix.data.network.model.termsofuse.TermsOfUseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface TermsOfUseService {
    @GET("api/terms-of-use/")
    suspend fun getTermsOfUse(): Response<TermsOfUseResponse>

    @POST("api/terms-of-use/accept/")
    suspend fun acceptAllTermsOfUse(@Body body: AcceptTermsOfUseBody): Response<AcceptTermsOfUseResponse>
}
