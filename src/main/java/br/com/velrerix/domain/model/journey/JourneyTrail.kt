/*
 * Models a member's journey trail and the trail definition it follows, both Parcelable so they can
 * pass between screens. stage and steps mirror trail and stages under other names and return those
 * same objects, so the two names never disagree.
 */
package br.com.velrerix.domain.model.journey

import android.os.Parcelable
import journey.JourneyStage
import kotlinx.parcelize.Parcelize

/** A member's trail: the plan the member follows, its progress (0 to 100) and its stages. */
@Parcelize
data class JourneyTrail(
    val id: Long,
    val name: String?,
    val isCompleted: Boolean?,
    val progress: Float,
    val isActive: Boolean,
    val trail: Trail?,
    val stages: List<JourneyStage>,
) : Parcelable {
    /** The follow screen's names for the trail and its stages. */
    val stage: Trail? get() = trail
    val steps: List<JourneyStage> get() = stages
}

/** The trail a plan follows; a sequential trail opens each stage only once the ones before it are done. */
@Parcelize
data class Trail(
    val id: Long,
    val name: String?,
    val image: String?,
    val isSequential: Boolean,
    val resourceUri: String,
) : Parcelable
