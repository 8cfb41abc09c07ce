/*
 * Wraps the repository's trail detail lookup in a cold flow that emits once.
 */
package journeyusecase

import br.com.velrerix.domain.model.journey.JourneyTrail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repositories.JourneyRepository

/** One of the member's trails with its stages and steps. */
class GetJourneyTrailDetailUseCase(private val repository: JourneyRepository) {
    /**
     * Each collection fetches the trail again and emits exactly one value. A failing fetch throws
     * to the collector.
     */
    operator fun invoke(id: Long): Flow<JourneyTrail> = flow { emit(repository.getJourneyTrailDetail(id)) }
}
