/*
 * Dismiss callback for the reservation-done dialog. It hides the dialog first, then pops the
 * navigation back stack to leave the current destination.
 */
package br.com.velrerix.presentation.kids.screens.create_reservation

import androidx.navigation.NavHostController

internal class ReservationDoneDismiss(
    private val setShowReservationDoneDialog: (Boolean) -> Unit,
    private val navHostController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        setShowReservationDoneDialog(false)
        navHostController.popBackStack()
    }
}
