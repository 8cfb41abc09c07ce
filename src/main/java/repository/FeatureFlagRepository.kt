/*
 * One suspend read that gives the set of enabled keys, without duplicates.
 */
package repository

import br.com.velrerix.domain.model.featureflag.FeatureFlagKey

/** The app's modules the church turned on. */
interface FeatureFlagRepository {
    suspend fun getEnabledFlags(): Set<FeatureFlagKey>
}
