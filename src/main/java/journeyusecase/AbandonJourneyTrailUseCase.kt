/*
 * Wraps the repository's abandon call in a cold flow that emits Unit once.
 */
package journeyusecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repositories.JourneyRepository

/** Marks the member's trail abandoned (or not). */
class AbandonJourneyTrailUseCase(private val repository: JourneyRepository) {
    /**
     * The repository is called only when the flow is collected, and again on each collection. Its
     * exceptions reach the collector.
     */
    operator fun invoke(id: Long, abandoned: Boolean): Flow<Unit> = flow { emit(repository.abandonJourneyTrail(id, abandoned)) }
}
