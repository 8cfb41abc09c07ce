/*
 * Exposes the remote launched-feature data source as cold flows: each collection runs the request
 * inside networkCall and emits the response objects mapped through LaunchedFeatureMapper.
 */
package br.com.velrerix.data.repository

import br.com.velrerix.data.data_sources.launched_feature.LaunchedFeatureDataSource
import br.com.velrerix.data.network.util.networkCall
import kotlinx.coroutines.flow.flow
import repository.LaunchedFeatureRepository
import x6.LaunchedFeatureMapper

class LaunchedFeatureRepositoryImpl(
    private val remoteDataSource: LaunchedFeatureDataSource,
) : LaunchedFeatureRepository {
    override fun getAppNews(version: Int) =
        flow {
            networkCall {
                val response = remoteDataSource.getAppNews(version = version)

                // A null objects field becomes an empty list, so a response without objects still
                // emits a list instead of nothing; getPanelNews follows the same rule.
                emit(response.objects?.map { LaunchedFeatureMapper.map(it) } ?: emptyList())
            }
        }

    override fun getPanelNews(sinceDate: String) =
        flow {
            networkCall {
                val response = remoteDataSource.getPanelNews(sinceDate = sinceDate)

                emit(response.objects?.map { LaunchedFeatureMapper.map(it) } ?: emptyList())
            }
        }

}
