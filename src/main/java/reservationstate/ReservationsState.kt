/*
 * Screen state for kids' reservations, held in a Compose snapshot list so that item changes reach
 * readers.
 */
package reservationstate

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import br.com.velrerix.domain.model.kids.KidsReservation

/** The kids' reservations the screen lists. */
data class ReservationsState(val reservations: SnapshotStateList<KidsReservation> = mutableStateListOf()) {
    /**
     * copy is shallow: the new state holds the given list object itself, not a copy of its items.
     */
    fun withReservations(reservations: SnapshotStateList<KidsReservation>) = copy(reservations = reservations)
}
