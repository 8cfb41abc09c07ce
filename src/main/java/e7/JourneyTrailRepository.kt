/*
 * Wraps the trail list fetch in a cold flow: each collection calls the repository once and emits
 * its one result.
 */
package e7

import br.com.velrerix.domain.model.base.BaseLightList
import br.com.velrerix.domain.model.journey.JourneyTrail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repositories.JourneyRepository

/** Lists the member's trails. */
class JourneyTrailRepository(private val repository: JourneyRepository) {
    fun getJourneyTrailList(): Flow<BaseLightList<JourneyTrail>> = flow { emit(repository.getJourneyTrailList()) }
}
