/*
 * Turns the backend's flag list into the set of enabled FeatureFlagKey values.
 */
package featureflag

import br.com.velrerix.data.network.model.featureflag.FeatureFlagResponse
import br.com.velrerix.domain.model.featureflag.FeatureFlagKey
import mapper.Mapper

/** The keys of the flags that are on; a key the app doesn't know is left out. */
class FeatureFlagMapper : Mapper<List<FeatureFlagResponse>, Set<FeatureFlagKey>> {
    /**
     * A key matches an entry whose name equals it in any letter case; duplicate flags collapse in
     * the set.
     */
    override fun map(input: List<FeatureFlagResponse>) =
        input.filter { it.enabled }.mapNotNull { flag -> FeatureFlagKey.values().find { it.name.equals(flag.key, true) } }.toSet()
}
