/*
 * Fetches the terms of use and posts their acceptance through TermsOfUseService, throwing
 * HttpException on a non-success response and otherwise returning the parsed body.
 */
package br.com.velrerix.data.data_sources.termsofuse

import br.com.velrerix.data.network.model.termsofuse.AcceptTermsOfUseBody
import br.com.velrerix.data.network.model.termsofuse.AcceptTermsOfUseResponse
import br.com.velrerix.data.network.model.termsofuse.TermOfUse
import br.com.velrerix.data.network.service.TermsOfUseService
import retrofit2.HttpException

internal class TermsOfUseDataSourceImpl(
    private val service: TermsOfUseService,
): TermsOfUseDataSource {

    override suspend fun getTermsOfUse(): List<TermOfUse> {
        val response = service.getTermsOfUse()

        if (!response.isSuccessful) {
            throw HttpException(response)
        } else {
            // Only the termsOfUseList field of the response wrapper is returned, and a missing
            // body throws NullPointerException before that field is read.
            return response.body()!!.termsOfUseList
        }
    }

    override suspend fun acceptAllTermsOfUse(body: AcceptTermsOfUseBody): AcceptTermsOfUseResponse {
        val response = service.acceptAllTermsOfUse(
            body = body,
        )

        if (!response.isSuccessful) {
            throw HttpException(response)
        } else {
            return response.body()!!
        }
    }
}
