/*
 * Reads feature flags from the remote data source and maps them, with no caching, so each
 * getEnabledFlags call asks the backend again.
 */
package br.com.velrerix.data.repository

import br.com.velrerix.data.data_sources.featureflag.FeatureFlagRemoteDatasourceImpl
import featureflag.FeatureFlagMapper
import repository.FeatureFlagRepository

class FeatureFlagRepositoryImpl(
    private val featureFlagRemoteDatasource: FeatureFlagRemoteDatasourceImpl,
    private val mapper: FeatureFlagMapper,
) : FeatureFlagRepository {
    override suspend fun getEnabledFlags() = mapper.map(featureFlagRemoteDatasource.getFeatureFlags())
}
