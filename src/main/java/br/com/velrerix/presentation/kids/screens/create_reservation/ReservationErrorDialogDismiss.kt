/*
 * Dismiss callback for the reservation error dialog. It only clears that dialog's visibility flag
 * and does not navigate.
 */
package br.com.velrerix.presentation.kids.screens.create_reservation

internal class ReservationErrorDialogDismiss(
    private val setShowReservationErrorDialog: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        setShowReservationErrorDialog(false)
    }
}
