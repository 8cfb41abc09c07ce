/*
 * Mixes backend calls, which return Flows, with device-side ones: the timestamp may be null, and
 * the reminder count is read and raised in place.
 */
package repositories

import entity.Feeling
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow

/** The member's feelings: the latest, sending and changing one, and the unanswered reminders counted on the device. */
interface FeelingRepository {
    fun getLastTimestamp(): LocalDateTime?
    fun getFeeling(): Flow<Feeling>
    fun increaseFeelingCount()
    fun postFeeling(feeling: Feeling): Flow<Feeling>
    fun getFeelingCount(): Int
    fun patchFeeling(feeling: Feeling): Flow<Feeling>
}
