/*
 * Each warning carries the string resource shown for it; ClassroomsContent chooses a card by the
 * warning.
 */
package br.com.velrerix.presentation.kids.screens.create_reservation.ui

import androidx.annotation.StringRes
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R

/** Why a kid can't be booked in a classroom. */
enum class ReservationWarnings(@StringRes val message: Int) {
    NoAvailableClassrooms(R.string.kids_no_classroom_for_age),
    AlreadyBooked(R.string.kids_check_no_classroom_connected_message),
}
