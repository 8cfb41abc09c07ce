/*
 * Posts a prayer text under the key prayer_request and maps the answer, all inside safeApiCall.
 */
package br.com.velrerix.data.repository

import br.com.velrerix.common.model.Result
import br.com.velrerix.data.network.service.GeneralService
import br.com.velrerix.data.network.util.safeApiCall
import prayer.RequestPrayerMapper
import repository.RequestPrayerRepository
import retrofit2.HttpException

class RequestPrayerRepositoryImpl(
    private val generalService: GeneralService,
    private val entityMapper: RequestPrayerMapper,
) : RequestPrayerRepository {
    override suspend fun requestPrayer(text: String) = safeApiCall {
        val response = generalService.postPrayerRequest(mapOf("prayer_request" to text))
        // A 2xx answer without a body is also treated as a failure, which keeps the !! on the next
        // line from throwing.
        if (!response.isSuccessful || response.body() == null) throw HttpException(response)
        Result.Success(entityMapper.map(response.body()!!))
    }
}
