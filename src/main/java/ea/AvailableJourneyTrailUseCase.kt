/*
 * Exposes the available trails as a cold flow that fetches once per collection, with errors
 * reaching the collector.
 */
package ea

import br.com.velrerix.domain.model.journey.AvailableJourneyTrail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repositories.JourneyRepository

/** Lists the trails the member may start. */
class AvailableJourneyTrailUseCase(private val repository: JourneyRepository) {
    fun execute(): Flow<List<AvailableJourneyTrail>> = flow { emit(repository.getAvailableJourneyTrailList()) }
}
