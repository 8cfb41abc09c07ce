/*
 * Starts a trail plan inside a cold flow, so the repository is called only when the flow is
 * collected, and again on every collection.
 */
package usecase

import br.com.velrerix.domain.model.journey.JourneyTrail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repositories.JourneyRepository

/** Starts the member's plan on the trail at the given address; gives the new plan. */
class StartJourneyTrailPlanUseCase(private val repository: JourneyRepository) {
    operator fun invoke(resourceUri: String): Flow<JourneyTrail> = flow { emit(repository.startJourneyTrailPlan(resourceUri)) }
}
