/*
 * Turns the progress of two small-group operations, associating and disassociating, into on-screen
 * feedback: a loading dialog while one runs, then a success or error toast when it ends. Each
 * operation has its own LaunchedEffect, but both write to the same dialog and toast state.
 * Whichever effect runs last decides what is shown. The dialog and toast host are emitted at the
 * end of every composition and read that shared state.
 */
package br.com.velrerix.presentation.smallgroup.screen.components

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import br.com.velrerix.R.string as AppStringIds
import br.com.velrerix.uids.widgets.snack_bar.MessageType
import br.com.velrerix.uids.widgets.snack_bar.ToastModel
import br.com.velrerix.uids.widgets.snack_bar.showToastHost
import loading.LoadingBoundary as LoadingDialog
import uistate.JourneyDetailUiEffect

@Composable
fun ICSmallGroupsFeedbackExecutor(
    associateSmallGroupState: JourneyDetailUiEffect<*>,
    disassociateSmallGroupState: JourneyDetailUiEffect<*>,
) {
    val context: Context = LocalContext.current

    // Snack bar Variables
    var toastModel by remember { mutableStateOf(ToastModel()) }
    // Kept as a MutableState object rather than a delegated var, so the same holder can be passed
    // to showToastHost.
    val showToast = remember { mutableStateOf(false) }

    // Loading Variables
    var showLoadingDialog by remember { mutableStateOf(false) }
    var loadingDialogText by remember { mutableStateOf("") }

    // Keyed on the state value, so the block re-runs only when a value that is not equal to the
    // previous one arrives. Re-emitting an equal Success does not show the toast again.
    LaunchedEffect(associateSmallGroupState) {
        when (associateSmallGroupState) {
            is JourneyDetailUiEffect.Success -> {
                // The dialog is closed before the toast is raised, so the result message does not
                // appear while the spinner is still up.
                showLoadingDialog = false
                toastModel =
                    ToastModel(
                        message = context.getString(AppStringIds.small_groups_msg_associate_group_success),
                        type = MessageType.Success,
                    )
                showToast.value = true
            }

            is JourneyDetailUiEffect.Error -> {
                showLoadingDialog = false
                toastModel =
                    ToastModel(
                        message = context.getString(AppStringIds.small_groups_msg_associate_group_error),
                        type = MessageType.Error,
                    )
                showToast.value = true
            }

            is JourneyDetailUiEffect.Loading -> {
                // The text is set before the dialog is shown. Associating and disassociating share
                // one dialog and only swap its text.
                loadingDialogText = context.getString(AppStringIds.small_groups_msg_adding_group)
                showLoadingDialog = true
            }

            else -> { /* NO-OP */ }
        }
    }

    // Mirrors the associate effect, with removal messages. A state other than Success, Error or
    // Loading leaves the dialog and toast untouched.
    LaunchedEffect(disassociateSmallGroupState) {
        when (disassociateSmallGroupState) {
            is JourneyDetailUiEffect.Success -> {
                showLoadingDialog = false
                toastModel =
                    ToastModel(
                        message = context.getString(AppStringIds.small_groups_msg_disassociate_group_success),
                        type = MessageType.Success,
                    )
                showToast.value = true
            }

            is JourneyDetailUiEffect.Error -> {
                showLoadingDialog = false
                toastModel =
                    ToastModel(
                        message = context.getString(AppStringIds.small_groups_msg_disassociate_group_error),
                        type = MessageType.Error,
                    )
                showToast.value = true
            }

            is JourneyDetailUiEffect.Loading -> {
                loadingDialogText = context.getString(AppStringIds.small_groups_msg_removing_group)
                showLoadingDialog = true
            }

            else -> { /* NO-OP */ }
        }
    }

    LoadingDialog(showLoadingDialog, loadingDialogText)
    // Receives the MutableState itself, together with the current toast's title, message and type.
    showToastHost(toastModel.title, toastModel.message, toastModel.type, showToast = showToast)
}
