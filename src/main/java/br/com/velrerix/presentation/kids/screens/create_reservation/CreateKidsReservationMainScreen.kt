/*
 * Builds the screen for creating a kids reservation with Jetpack Compose: a themed scaffold whose
 * top bar navigates up and whose body comes from CreateKidsReservationBodyContent. The main
 * composable reads the view model's state, selector labels, available classrooms and save result.
 * It keeps every dialog flag and its setter here and passes them down, so the body decides when
 * each dialog appears. The three dialog composables below show failure and success messages; each
 * appears only while its showDialog flag is true and calls its action both from its button and on
 * dismissal.
 */
package br.com.velrerix.presentation.kids.screens.create_reservation

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.NotInterested
import androidx.compose.material.icons.filled.VerifiedUser
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color.Companion.Red
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.base.compose.VelrerixTheme
import br.com.velrerix.presentation.base.compose.widgets.custom_button.CustomLargeButton
import br.com.velrerix.presentation.base.compose.widgets.custom_dialog.CustomAlertDialog
import br.com.velrerix.presentation.base.compose.widgets.custom_dialog.ErrorDialog
import br.com.velrerix.presentation.base.compose.widgets.topbar.TopBar

@Composable
fun CreateKidsReservationMainScreen(
    viewModel: CreateKidsReservationViewModel,
    navHostController: NavHostController,
) {
    val reservationUI = viewModel.state.value
    val context = LocalContext.current

    // remember keeps the chosen date across recompositions but not across a configuration change;
    // it starts as an empty string until the body writes to it.
    val selectedDate = remember { mutableStateOf("") }
    // collectAsState recomposes this screen on each new emission, and .value takes the current
    // snapshot for this pass.
    val dropDownDates = viewModel.selectorLabels.collectAsState().value
    val availableClassroomsState = viewModel.availableClassroomsState.collectAsState().value
    val reservationResponseState = viewModel.saveResultState.collectAsState().value

    // Dialog visibility state
    val (showReservationDoneDialog, setShowReservationDoneDialog) = remember { mutableStateOf(false) }
    // Each destructured pair gives the current flag and its setter; all dialogs start hidden, and
    // the body must call the setter with false to close one.
    val (showAvailabilityErrorDialog, setShowAvailabilityErrorDialog) = remember { mutableStateOf(false) }
    val (showReservationErrorDialog, setShowReservationErrorDialog) = remember { mutableStateOf(false) }
    val (showNoClassroomAvailableDialog, setShowNoClassroomAvailableDialog) = remember { mutableStateOf(false) }
    val (showLoadingDialog, setShowLoadingDialog) = remember { mutableStateOf(false) }
    // The MutableState object itself is passed down rather than its value, so the body can change
    // the loading text that it then displays.
    var loadingDialogText = remember { mutableStateOf("") }

    VelrerixTheme {
        // The result of the body call is invoked with the scaffold's inner padding, so the body
        // can keep its content clear of the top bar.
        Scaffold(topBar = {
            TopBar(
                title = stringResource(id = R.string.kid_new_reservation_toolbar_title),
                onBackPressed = { navHostController.navigateUp() })
        }, content = {
            CreateKidsReservationBodyContent(
                showAvailabilityErrorDialog = showAvailabilityErrorDialog,
                setShowAvailabilityErrorDialog = setShowAvailabilityErrorDialog,
                showReservationDoneDialog = showReservationDoneDialog,
                viewModel = viewModel,
                setShowNoClassroomAvailableDialog = setShowNoClassroomAvailableDialog,
                showNoClassroomAvailableDialog = showNoClassroomAvailableDialog,
                showReservationErrorDialog = showReservationErrorDialog,
                setShowReservationErrorDialog = setShowReservationErrorDialog,
                showLoadingDialog = showLoadingDialog,
                loadingDialogText = loadingDialogText,
                reservationResponseState = reservationResponseState,
                availableClassroomsState = availableClassroomsState,
                setShowReservationDoneDialog = setShowReservationDoneDialog,
                navHostController = navHostController,
                context = context,
                setShowLoadingDialog = setShowLoadingDialog,
                selectedDate = selectedDate,
                dropDownDates = dropDownDates,
                reservationUI = reservationUI
            )(it)
        }
        )
    }
}

@Composable
fun NoReservationAvailableDialog(
    action: () -> Unit, showDialog: Boolean
) {
    // Shows the warning icon with fixed title and text from resources; the back button and a
    // dismissal outside the dialog both run action, so the caller must reset the flag there.
    ErrorDialog(
        title = stringResource(R.string.kid_new_reservation_error_title),
        text = stringResource(R.string.kid_new_reservation_error_text),
        icon = {
            Icon(
                imageVector = Icons.Default.Warning,
                contentDescription = "Alert",
                modifier = Modifier.size(64.dp),
                tint = Red
            )
        },
        showDialog = showDialog,
        onDismissRequest = action,
        dismissButtonText = stringResource(R.string.label_back)
    )
}

@Composable
fun ReservationErrorDialog(
    showDialog: Boolean,
    action: () -> Unit, title: String
) {
    // The caller supplies the title, and the single back button calls the same action as
    // dismissal.
    CustomAlertDialog(
        icon = {
            Icon(
                imageVector = Icons.Default.NotInterested,
                contentDescription = "Warning",
                modifier = Modifier.size(56.dp),
                tint = Red
            )
        },
        title = title,
        firstButton = {
            CustomLargeButton(
                text = stringResource(R.string.label_back),
                onClick = action,
            )
        },
        onDismissRequest = action,
        showDialog = showDialog
    )
}

@Composable
fun SaveReservationDialog(showDialog: Boolean, action: () -> Unit, kidsName: List<String>) {
    // The text is rebuilt on each recomposition, so it always reflects the current list of names.
    var text = StringBuilder()

    // Each name becomes its own bullet line; for names A and B the text becomes "• A", newline, "•
    // B", newline, then a blank line, then the success text.
    kidsName.forEach { kidTitle ->
        text.append("• $kidTitle")
        text.appendLine()
    }

    // With an empty list, only this blank line comes before the success text.
    text.appendLine()
    text.append(stringResource(R.string.kids_reservation_success_text))
    val finalText = text.toString()

    // The close button and a dismissal both call action, in the primary theme colour set by the
    // surrounding theme.
    CustomAlertDialog(
        icon = {
            Icon(
                imageVector = Icons.Default.VerifiedUser,
                contentDescription = "Confirmed",
                modifier = Modifier.size(56.dp),
                tint = MaterialTheme.colors.primary
            )
        },
        title = stringResource(R.string.kids_reservation_success_title),
        text = finalText,
        firstButton = {
            CustomLargeButton(
                text = stringResource(R.string.label_close),
                onClick = action,
                color = MaterialTheme.colors.primary
            )
        },
        onDismissRequest = action,
        showDialog = showDialog
    )
}
