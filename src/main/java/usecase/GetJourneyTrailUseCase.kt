/*
 * Wraps the trail list in a cold flow: each collection calls the repository again and emits only
 * the list's items.
 */
package usecase

import br.com.velrerix.domain.model.journey.JourneyTrail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repositories.JourneyRepository

/** Lists the trails the member follows. */
class GetJourneyTrailUseCase(private val repository: JourneyRepository) {
    operator fun invoke(): Flow<List<JourneyTrail>> = flow { emit(repository.getJourneyTrailList().items) }
}
