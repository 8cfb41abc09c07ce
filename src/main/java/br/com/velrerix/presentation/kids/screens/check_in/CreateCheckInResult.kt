/*
 * Turns each state of the create-check-in request into UI effects through the given dialog
 * setters. On success it builds a QrCodeUI from the view model's cards and string resources, opens
 * the QR code screen and then resets the request state.
 */
package br.com.velrerix.presentation.kids.screens.check_in

import android.content.Context
import androidx.navigation.NavHostController
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.kids.screens.qr_code.ui.QrCodeUI
import checkin.CheckInResponse
import state.KidState

internal fun createCheckInResult(
    createCheckInResponse: KidState<CheckInResponse?>,
    setShowLoadingDialog: (Boolean) -> Unit,
    setShowErrorDialog: (Boolean) -> Unit,
    navHostController: NavHostController,
    viewModel: KidsCheckInViewModel,
    context: Context
) {
    // Idle leaves both dialogs untouched. Error hides the loading dialog before showing the error
    // dialog.
    when (createCheckInResponse) {
        is KidState.Error -> {
            setShowLoadingDialog(false)
            setShowErrorDialog(true)
        }

        is KidState.Idle -> {}
        is KidState.Processed -> {
            setShowLoadingDialog(false)
            // Cards come from the same buildKidCardList that CheckInButtonClick uses for the
            // printer path.
            val kidCardUIList = viewModel.buildKidCardList()
            // The result is cast to CheckInResponse. A null reservationId becomes an empty QR code
            // string.
            val reservationId = (createCheckInResponse.result as CheckInResponse).reservationId ?: ""
            val qrCodeUI = QrCodeUI(
                code = reservationId,
                cardsUI = kidCardUIList,
                title = context.getString(R.string.kids_check_in_qrcode_title),
                subtitle = context.getString(R.string.kids_check_in_qrcode_subtitle),
                qrCodeTitle = context.getString(R.string.kids_qr_code_check_in_label),
                dialogTitle = context.getString(R.string.kids_check_in_success_title),
                dialogText = context.getString(R.string.kids_check_in_success_text),
                toolbarTitle = context.getString(R.string.check_in_label)
            )

            openQrCodeScreen(navHostController, qrCodeUI)
            // Runs only after navigation has been requested, so the processed result is consumed
            // first.
            viewModel.resetCreateCheckInState()
        }

        is KidState.Loading -> {
            setShowLoadingDialog(true)
        }
    }
}
