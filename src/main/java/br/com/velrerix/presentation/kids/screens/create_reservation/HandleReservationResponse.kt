/*
 * Mirrors the save-reservation request state in the dialogs. Loading sets the saving message and
 * shows the progress dialog. Success replaces the progress dialog with the done dialog, and an
 * error replaces it with the error dialog. Other states leave everything unchanged.
 */
package br.com.velrerix.presentation.kids.screens.create_reservation

import android.content.Context
import androidx.compose.runtime.MutableState
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import state.KidState

internal suspend fun handleReservationResponse(
    reservationResponseState: KidState<*>,
    loadingDialogText: MutableState<String>,
    context: Context,
    setShowLoadingDialog: (Boolean) -> Unit,
    setShowReservationDoneDialog: (Boolean) -> Unit,
    setShowReservationErrorDialog: (Boolean) -> Unit,
) {
    when (reservationResponseState) {
        is KidState.Loading -> {
            loadingDialogText.value = context.getString(R.string.kids_saving_reservation)
            setShowLoadingDialog(true)
        }

        is KidState.Processed -> {
            // The loading flag is cleared before the outcome dialog is raised, so both are not
            // left showing after this call.
            setShowLoadingDialog(false)
            setShowReservationDoneDialog(true)
        }

        is KidState.Error -> {
            setShowLoadingDialog(false)
            setShowReservationErrorDialog(true)
        }

        else -> Unit
    }
}
