package br.com.velrerix.data.data_sources.cell

import br.com.velrerix.common.model.Result
import br.com.velrerix.data.network.model.cell.CellResponse
import br.com.velrerix.data.network.service.CellService
import br.com.velrerix.data.network.util.safeApiCall
import retrofit2.HttpException

class CellRemoteDataSourceImpl(private val service: CellService) {

    suspend fun getCellList(): Result<List<CellResponse>> = safeApiCall {
        val response = service.getCellList()
        if (!response.isSuccessful) throw HttpException(response)
        Result.Success(response.body()?.objects.orEmpty())
    }
}
