/*
 * Sends the member's feelings and reports whether today's feeling question is still open.
 */
package usecase

import entity.Feeling
import java.time.LocalDate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import model.FeelingResult
import repositories.FeelingRepository
import model.Feeling as AnsweredFeeling

/** Sends the member's feeling: one without an id is today's new feeling; one with an id adds to it (prayer, testimony). */
class FeelingCheckInUseCase(
    private val feelingRepository: FeelingRepository,
    private val dispatcher: CoroutineDispatcher,
) {
    /**
     * A null id posts a new feeling and any other id patches the existing one; flowOn runs the
     * repository's flow on the injected dispatcher.
     */
    fun build(feeling: Feeling): Flow<Feeling> =
        (if (feeling.id == null) feelingRepository.postFeeling(feeling) else feelingRepository.patchFeeling(feeling))
            .flowOn(dispatcher)
}

/** The feeling question of today: still open unless this device sent a feeling today, with the latest feeling sent. */
class FeelingSyncUseCase(private val feelingRepository: FeelingRepository) {
    operator fun invoke(): Flow<FeelingResult> = feelingRepository.getFeeling().map {
        // LocalDate.now() uses the device's time zone. A null timestamp counts as not answered, so
        // a feeling sent yesterday leaves the question open, with true.
        val answeredToday = feelingRepository.getLastTimestamp()?.toLocalDate() == LocalDate.now()
        FeelingResult(!answeredToday, AnsweredFeeling(it.feeling))
    }
}
