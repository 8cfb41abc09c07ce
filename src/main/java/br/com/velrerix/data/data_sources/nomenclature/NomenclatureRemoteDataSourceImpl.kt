/*
 * Fetches the nomenclature list through NomenclatureService and returns the response body,
 * throwing HttpException for a non-2xx status.
 */
package br.com.velrerix.data.data_sources.nomenclature

import br.com.velrerix.data.network.service.NomenclatureService
import br.com.velrerix.data.network.model.nomenclature.NomenclatureResponse
import br.com.velrerix.models.BaseListResponse
import retrofit2.HttpException

class NomenclatureRemoteDataSourceImpl(private val service: NomenclatureService) :
    NomenclatureRemoteDataSource {
    override suspend fun getNomenclatures(): BaseListResponse<NomenclatureResponse> {
        val response = service.getNomenclatures()

        if (!response.isSuccessful) {
            throw HttpException(response)
        }

        // Only the status is checked, so a 2xx reply without a body fails here with
        // NullPointerException.
        return response.body()!!
    }
}
