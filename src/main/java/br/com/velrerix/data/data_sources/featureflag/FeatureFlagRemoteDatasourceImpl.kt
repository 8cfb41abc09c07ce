/*
 * Fetches the flag list in one call, throws HttpException on a non-2xx answer, and gives an empty
 * list when the body has no objects.
 */
package br.com.velrerix.data.data_sources.featureflag

import br.com.velrerix.data.network.service.FeatureFlagService
import retrofit2.HttpException

/** The church's feature flags from its backend. */
class FeatureFlagRemoteDatasourceImpl(private val featureFlagService: FeatureFlagService) {
    suspend fun getFeatureFlags() = with(featureFlagService.getFeatureFlags()) {
        if (!isSuccessful) throw HttpException(this)
        body()!!.objects.orEmpty()
    }
}
