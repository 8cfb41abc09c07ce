package br.com.velrerix.presentation.kids.screens.create_reservation

import androidx.navigation.q_2

/**
 * Closes the done dialog first, then calls a0 on the navigation controller.
 */
internal class ReservationDoneDismiss(
    private val setShowReservationDoneDialog: (Boolean) -> Unit,
    private val navHostController: q_2,
) : () -> Unit {
    override fun invoke() {
        setShowReservationDoneDialog(false)
        navHostController.a0()
    }
}
