/*
 * Parcelable models for a trail stage and its leader, passed between screens. Parcelize writes
 * only the primary constructor properties, so title and guardian are not stored. They are worked
 * out from name and responsible on each read.
 */
package journey

import android.os.Parcelable
import br.com.velrerix.domain.model.journey.JourneyStageStatus
import journeymodel.JourneyStep
import kotlinx.parcelize.Parcelize

/** A stage of a member's trail, its steps and the member's progress in it (0 to 100). */
@Parcelize
data class JourneyStage(
    val id: Long,
    val name: String,
    val responsible: JourneyResponsible?,
    val steps: List<JourneyStep>,
    val isCompleted: Boolean,
    val completedPercentage: Int?,
    val abandonmentDays: Int?,
    val visible: Boolean?,
    val status: JourneyStageStatus?,
) : Parcelable {
    /** The trail detail screen's names for the stage's name and its responsible. */
    val title: String get() = name
    /**
     * Null when the stage has no responsible person.
     */
    val guardian: JourneyResponsible? get() = responsible
}

/** The person who leads a stage. */
@Parcelize
data class JourneyResponsible(val id: Long, val name: String?) : Parcelable
