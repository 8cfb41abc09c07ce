/*
 * Fetches the feature flags as one list. A failed status comes back in the Response, not as an
 * exception.
 */
package br.com.velrerix.data.network.service

import br.com.velrerix.data.network.model.featureflag.FeatureFlagResponse
import br.com.velrerix.models.BaseListResponse
import retrofit2.Response
import retrofit2.http.GET

interface FeatureFlagService {
    @GET("api/feature-flag/")
    suspend fun getFeatureFlags(): Response<BaseListResponse<FeatureFlagResponse>>
}
