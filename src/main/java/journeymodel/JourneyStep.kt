/*
 * A parcelable step of a journey stage, with read-only aliases over its id, name and completion.
 */
package journeymodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A step of a stage, done or not. */
@Parcelize
data class JourneyStep(
    val id: Long,
    val name: String,
    val description: String?,
    val isCompleted: Boolean,
) : Parcelable {
    /** The screens' names for the step's id, its state and its name. */
    val key: Long get() = id
    /**
     * checked and completed both read isCompleted, so they can never disagree.
     */
    val checked: Boolean get() = isCompleted
    val completed: Boolean get() = isCompleted
    val title: String get() = name
}
