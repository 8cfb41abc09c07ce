/*
 * Shows a kids check-in or check-out QR code that is read from navigation state, with a success
 * dialog that opens on request. CheckInQrCodeMainScreen reads a QrCodeUI from the current back
 * stack entry's saved state and shows a loading screen until that value is present. It then hands
 * the value to CheckInQrCodeScreen, which draws the code, the date and the kids cards.
 * CheckInQrCodeScreen owns the dialog's visibility flag and passes it to QrCodeSuccessDialog,
 * which picks its buttons from the isCheckIn flag.
 */
package br.com.velrerix.presentation.kids.screens.qr_code

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.base.compose.widgets.custom_button.CustomLargeButton
import br.com.velrerix.presentation.base.compose.widgets.custom_dialog.SuccessDialog
import br.com.velrerix.presentation.base.compose.widgets.custom_divider.CustomDivider
import br.com.velrerix.presentation.base.compose.widgets.icon_with_text.TitleWithIcon
import br.com.velrerix.presentation.base.compose.widgets.screen.LoadingScreen
import br.com.velrerix.presentation.base.compose.widgets.topbar.TopBar
import br.com.velrerix.presentation.kids.navigation.KidsNavigation
import br.com.velrerix.presentation.kids.screens.qr_code.ui.KidsCard
import br.com.velrerix.presentation.kids.screens.qr_code.ui.QrCodeUI

/**
 * Kept at top level so the same icon lambda is reused on every recomposition of the success
 * dialog.
 */
private val successIconComposable: @Composable () -> Unit = {
    Image(painter = painterResource(R.drawable.ic_checkin), contentDescription = null)
}

@Composable
fun CheckInQrCodeMainScreen(
    viewModel: QrCodeViewModel,
    navHostController: NavHostController,
) {
    // Stays null until the effect below fills it, so the first frame always shows the loading
    // screen.
    var qrCodeUI by remember { mutableStateOf<QrCodeUI?>(null) }

    // Keyed on Unit, so the effect runs once each time this screen enters composition. If the
    // saved state has no value under parameterQR, the value stays null and the loading screen
    // remains.
    LaunchedEffect(Unit) {
        qrCodeUI = navHostController.currentBackStackEntry?.savedStateHandle?.get<QrCodeUI>(KidsNavigation.QrCodeRoute.parameterQR)
    }

    Scaffold(
        topBar = { TopBar(title = qrCodeUI?.toolbarTitle ?: "", onBackPressed = { navHostController.navigateUp() }) },
        content = { contentPadding ->
            Column(
                modifier =
                    Modifier
                        .padding(contentPadding)
                        .fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // Once the value is set, the content swaps from LoadingScreen to the full screen.
                // The title also falls back to an empty string while the value is null.
                qrCodeUI?.let { qrCode ->
                    CheckInQrCodeScreen(viewModel, navHostController, qrCode)
                } ?: LoadingScreen()
            }
        },
    )
}

@Composable
private fun CheckInQrCodeScreen(
    viewModel: QrCodeViewModel,
    navHostController: NavHostController,
    qrCodeUI: QrCodeUI,
) {
    // Destructures the MutableState into its value and its setter. The dialog starts hidden, the
    // bottom button sets the flag to true, and dismissing sets it to false.
    val (showDialog, setShowDialog) = remember { mutableStateOf(false) }

    // Composed on every pass, but SuccessDialog receives showDialog and decides whether to
    // display.
    QrCodeSuccessDialog(showDialog, setShowDialog, navHostController, qrCodeUI)

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
    ) {
        // Weight 1f gives the scrolling area all the height the button leaves free, so long
        // content scrolls while the button stays at the bottom.
        Column(
            modifier =
                Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            TitleWithIcon(
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                icon = R.drawable.ic_checkin,
                iconSize = 24.dp,
                firstTitle = qrCodeUI.title,
                firstSubtitle = qrCodeUI.subtitle,
            )

            Card(modifier = Modifier.padding(16.dp)) {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    Text(
                        text = qrCodeUI.qrCodeTitle,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.h6,
                    )

                    // The bitmap is produced by the view model from qrCodeUI.code during
                    // composition.
                    Image(
                        bitmap = viewModel.createQrCodeImage(qrCodeUI.code),
                        contentDescription = null,
                    )

                    // The date text comes from the view model, which formats it with the current
                    // context.
                    Text(
                        text = viewModel.formatTodayDate(LocalContext.current),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.h6,
                    )

                    Column {
                        // A divider goes before every card except the first, so three cards get
                        // two dividers and an empty list draws nothing.
                        qrCodeUI.cardsUI.forEachIndexed { index, kidCardUI ->
                            if (index != 0) {
                                CustomDivider()
                            }
                            KidsCard(cardItem = kidCardUI)
                        }
                    }
                }
            }
        }

        CustomLargeButton(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            text = stringResource(R.string.kids_qrcode_validated),
            onClick = { setShowDialog(true) },
        )
    }
}

@Composable
private fun QrCodeSuccessDialog(
    showDialog: Boolean,
    setShowDialog: (Boolean) -> Unit,
    navHostController: NavHostController,
    qrCodeUI: QrCodeUI,
) {
    // The cast needs the composition's context to be an Activity; any other context throws
    // ClassCastException.
    val activity = LocalContext.current as Activity
    SuccessDialog(
        title = qrCodeUI.dialogTitle,
        text = qrCodeUI.dialogText,
        icon = successIconComposable,
        button = {
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Only check-in flows get this extra button, which finishes the hosting activity
                // rather than navigating.
                if (qrCodeUI.isCheckIn) {
                    CustomLargeButton(
                        text = stringResource(R.string.kids_check_in_successful_action_label),
                        onClick = {
                            activity.finish()
                        },
                    )
                }

                CustomLargeButton(
                    text = stringResource(R.string.label_back),
                    onClick = {
                        if (qrCodeUI.isCheckIn) {
                            // After a check-in, back returns to the kids list through
                            // navigate, while the primary button above leaves the kids screens for
                            // the app's start instead.
                            KidsNavigation.KidsHomeRoute.navigate(navHostController)
                        } else {
                            // Outside check-in, there is no primary button, so this back action is
                            // the dialog's only button and it goes to the kids home route.
                            KidsNavigation.KidsHomeRoute.navigate(navHostController)
                        }
                    },
                )
            }
        },
        onDismissRequest = { setShowDialog(false) },
        showDialog = showDialog,
    )
}
