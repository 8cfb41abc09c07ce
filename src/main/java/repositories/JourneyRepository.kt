/*
 * Every call suspends; a plan starts from its resource URI, trails and steps are named by numeric
 * id, and abandoning or completing takes a Boolean, so a call can set the flag or clear it.
 */
package repositories

import br.com.velrerix.domain.model.base.BaseLightList
import br.com.velrerix.domain.model.journey.AvailableJourneyTrail
import br.com.velrerix.domain.model.journey.JourneyTrail

/** The member's trails, the trails open to start, and the member's progress in them. */
interface JourneyRepository {
    suspend fun getJourneyTrailList(): BaseLightList<JourneyTrail>

    suspend fun getAvailableJourneyTrailList(): List<AvailableJourneyTrail>

    suspend fun startJourneyTrailPlan(resourceUri: String): JourneyTrail

    suspend fun getJourneyTrailDetail(id: Long): JourneyTrail

    suspend fun abandonJourneyTrail(id: Long, abandoned: Boolean)

    suspend fun completeStep(stepId: Long, done: Boolean)
}
