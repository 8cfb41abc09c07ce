/*
 * Loads paged app news and per-panel news from the launched-feature service as BaseListResponse
 * lists. Non-2xx responses throw HttpException, and a 2xx reply without a body throws
 * NullPointerException.
 */
package br.com.velrerix.data.data_sources.launched_feature

import br.com.velrerix.data.network.service.LaunchedFeatureService
import br.com.velrerix.data.network.model.launched_feature.LaunchedFeatureResponse
import br.com.velrerix.models.BaseListResponse
import retrofit2.HttpException

class LaunchedFeatureRemoteDataSourceImpl(private val service: LaunchedFeatureService) :
    LaunchedFeatureDataSource {
    override suspend fun getAppNews(page: Int): BaseListResponse<LaunchedFeatureResponse> {
        with(service.getAppNews(page)) {
            if (isSuccessful) return body()!!
            throw HttpException(this)
        }
    }

    override suspend fun getPanelNews(panel: String): BaseListResponse<LaunchedFeatureResponse> {
        // The panel string is forwarded as given, without validation or trimming.
        with(service.getPanelNews(panel)) {
            if (isSuccessful) return body()!!
            throw HttpException(this)
        }
    }
}
