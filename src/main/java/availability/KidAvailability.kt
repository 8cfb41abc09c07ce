/*
 * Compares classrooms by resourceUri. isFlagged is true when some available classroom is not among
 * the booked ones, and warning picks the reason why none can be booked.
 */
package availability

import br.com.velrerix.domain.model.kids.Classroom
import br.com.velrerix.presentation.kids.screens.create_reservation.ui.ReservationWarnings

/** The classrooms a kid can have on a day and those the kid already has. */
data class KidAvailability(val availableClassrooms: List<Classroom>, val bookedClassrooms: List<Classroom>) {
    /** Whether there is a classroom left to book for the kid. */
    val isFlagged: Boolean
        get() = availableClassrooms.any { classroom -> bookedClassrooms.none { it.resourceUri == classroom.resourceUri } }

    /**
     * An empty list is checked first. With A and B available and both booked, the result is
     * AlreadyBooked; with only A booked, there is no warning.
     */
    val warning: ReservationWarnings?
        get() = when {
            availableClassrooms.isEmpty() -> ReservationWarnings.NoAvailableClassrooms
            !isFlagged -> ReservationWarnings.AlreadyBooked
            else -> null
        }
}
