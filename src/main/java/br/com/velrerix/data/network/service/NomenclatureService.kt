/*
 * Fetches the nomenclature list in one call; a failed status is reported in the Response, not
 * thrown.
 */
package br.com.velrerix.data.network.service

import br.com.velrerix.data.network.model.nomenclature.NomenclatureResponse
import br.com.velrerix.models.BaseListResponse
import retrofit2.Response
import retrofit2.http.GET

interface NomenclatureService {
    @GET("api/nomenclature/")
    suspend fun getNomenclatures(): Response<BaseListResponse<NomenclatureResponse>>
}
