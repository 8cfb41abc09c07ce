package br.com.velrerix.data.data_sources.live

import br.com.velrerix.data.network.model.live.LiveCheckResponse
import br.com.velrerix.data.network.service.LiveService
import retrofit2.HttpException

/**
 * Implementation of the remote data source for live-related operations using the Retrofit [LiveService].
 * @param liveService The Retrofit service used for live-related network operations.
 *
 * @see [LiveService]
 * @see [LiveCheckResponse]
 * @see [HttpException]
 */
internal class LiveRemoteDataSourceImpl(private val liveService: LiveService) : LiveRemoteDataSource {

    override suspend fun getCheckLiveEvents(): LiveCheckResponse {
        liveService.getCheckLiveEvents().run {
            // Unlike the other data sources, an empty successful body also throws HttpException,
            // so callers see a single exception type for both failures.
            return if (!isSuccessful || body() == null) throw HttpException(this)
            else body()!!
        }
    }

}
