/*
 * Fetches the institutional pages in one list, decoded straight into the domain model. A failed
 * status stays in the Response.
 */
package br.com.velrerix.data.network.service

import br.com.velrerix.domain.model.institutional.InstitutionalPage
import br.com.velrerix.models.BaseListResponse
import retrofit2.Response
import retrofit2.http.GET

interface InstitutionalPageService {
    @GET("api/institutional-page/")
    suspend fun getInstitutionalPages(): Response<BaseListResponse<InstitutionalPage>>
}
