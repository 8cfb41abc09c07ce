/*
 * Wraps the repository's step completion call in a cold flow, run again on each collection.
 */
package journeyusecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repositories.JourneyRepository

/** Marks a step of the member's trail done or not done. */
class CompleteStepJourneyTrailUseCase(private val repository: JourneyRepository) {
    /**
     * The single Unit emitted means the call returned. Its exceptions reach the collector.
     */
    operator fun invoke(stepId: Long, done: Boolean): Flow<Unit> = flow { emit(repository.completeStep(stepId, done)) }
}
