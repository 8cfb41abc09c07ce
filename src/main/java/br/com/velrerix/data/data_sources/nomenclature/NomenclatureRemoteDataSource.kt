/*
 * Fetches every nomenclature in one call, wrapped in a BaseListResponse, with no paging
 * parameters.
 */
package br.com.velrerix.data.data_sources.nomenclature

import br.com.velrerix.data.network.model.nomenclature.NomenclatureResponse
import br.com.velrerix.models.BaseListResponse

interface NomenclatureRemoteDataSource {
    suspend fun getNomenclatures(): BaseListResponse<NomenclatureResponse>
}
