/*
 * Runs a kid check-in flow driven by a printer payload that is read once from the current back
 * stack entry's saved state; until it arrives, only a loading screen is shown. Once the payload is
 * present, a local screen state switches between a list of its kid cards and a QR code reader. A
 * scanned code and the payload's tags go to the view model's createCheckIn. Each new
 * createCheckInState value then either drives the loading, error and success dialogs or, when the
 * result is not checked in, opens a QR code screen and resets that state.
 */
package br.com.velrerix.presentation.kids.screens.check_in_with_printer

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import androidx.navigation.NavHostController
import androidx.compose.runtime.collectAsState
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.base.compose.widgets.custom_button.CustomLargeButton
import br.com.velrerix.presentation.base.compose.widgets.custom_dialog.ErrorDialog
import br.com.velrerix.presentation.base.compose.widgets.custom_dialog.LoadingDialog
import br.com.velrerix.presentation.base.compose.widgets.custom_dialog.SuccessDialog
import br.com.velrerix.presentation.base.compose.widgets.screen.LoadingScreen
import br.com.velrerix.presentation.base.compose.widgets.topbar.TopBar
import br.com.velrerix.presentation.kids.navigation.KidsNavigation
import br.com.velrerix.presentation.kids.screens.check_in_with_printer.components.QRCodeReaderActivity
import br.com.velrerix.presentation.kids.screens.check_in_with_printer.ui.PrinterScreens
import br.com.velrerix.presentation.kids.screens.check_in_with_printer.ui.PrinterUI
import br.com.velrerix.presentation.kids.screens.create_reservation.components.ReservationCard
import br.com.velrerix.presentation.kids.screens.qr_code.ui.KidCardUI
import br.com.velrerix.presentation.kids.screens.qr_code.ui.QrCodeUI
import app.ui.helpers.DateFormatter
import state.KidState
import app.util2.showShortToast
import br.com.velrerix.presentation.kids.screens.check_in.openQrCodeScreen
import androidx.compose.ui.res.stringResource

/**
 * Check In With Printer Main Screen.
 */
@Composable
fun CheckInWithPrinterMainScreen(
    navHostController: NavHostController,
    viewModel: CheckInWithPrinterViewModel
) {
    // Null until the effect below reads it. While it is null, the body shows LoadingScreen instead
    // of the printer screens, and the null-safe reads later fall back to empty cards and tags.
    var printerUI: PrinterUI? by remember { mutableStateOf(null) }

    // Keyed on Unit, so the saved state handle is read only once per entry into composition, and a
    // value placed there later is not picked up. If the entry or the key is absent, printerUI
    // stays null and the loading screen remains.
    LaunchedEffect(Unit) {
        printerUI = navHostController.currentBackStackEntry?.savedStateHandle?.get<PrinterUI?>(
            KidsNavigation.PrinterRoute.key
        )
    }

    Scaffold(
        topBar = {
            TopBar(
                title = stringResource(id = R.string.check_in_label),
                onBackPressed = { navHostController.navigateUp() }
            )
        }
    ) { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues).fillMaxSize()) {
            // Held by remember inside this Column, so it survives recomposition but starts again
            // at the card list whenever the screen re-enters composition.
            var screensState by remember { mutableStateOf(PrinterScreens.Main) }
            // The dialogs dismiss themselves through these flags, but the loading flag is changed
            // only by the check-in effect below.
            var showLoadingDialog by remember { mutableStateOf(false) }
            var showErrorDialog by remember { mutableStateOf(false) }
            var showSuccessDialog by remember { mutableStateOf(false) }

            // Reading .value here makes the screen recompose on each new check-in state, which
            // restarts the LaunchedEffect keyed on it.
            val checkInResponse = viewModel.createCheckInState.collectAsState().value

            // Resolved during composition because stringResource is composable; the effect below
            // runs outside composition and uses context.getString instead.
            val errorTitle = stringResource(id = R.string.kids_check_in_error_title)
            val errorText = stringResource(id = R.string.kids_check_in_error_text)
            val tryAgainLabel = stringResource(id = R.string.label_try_again)
            val dialogText = stringResource(id = R.string.kids_check_in_success_text)
            val title = stringResource(id = R.string.kids_check_in_success_title)

            // All three dialogs are composed on every pass, and only their showDialog flags decide
            // whether they appear.
            ErrorDialog(
                title = errorTitle,
                text = errorText,
                icon = { Icon(imageVector = Icons.Default.Warning, contentDescription = null) },
                dismissButtonText = tryAgainLabel,
                onDismissRequest = { showErrorDialog = false },
                showDialog = showErrorDialog
            )

            // The back button leaves through the kids home route rather than only closing the
            // dialog.
            SuccessDialog(
                title = title,
                text = dialogText,
                icon = { Icon(imageVector = Icons.Default.CheckCircle, contentDescription = null) },
                onDismissRequest = { showSuccessDialog = false },
                showDialog = showSuccessDialog,
                button = {
                    CustomLargeButton(
                        text = stringResource(id = R.string.label_back),
                        onClick = {
                            KidsNavigation.KidsHomeRoute.navigate(navHostController)
                        }
                    )
                }
            )

            LoadingDialog(
                showDialog = showLoadingDialog,
                text = stringResource(id = R.string.kids_check_in_validating_text)
            )

            val context = LocalContext.current

            // Restarts whenever checkInResponse changes, so each transition is handled once. For
            // example, Loading shows the loading dialog, then Processed with checkedIn true hides
            // it and shows success.
            LaunchedEffect(checkInResponse) {
                when (checkInResponse) {
                    is KidState.Processed -> {
                        showLoadingDialog = false
                        val result = checkInResponse.result
                        // checkedIn is nullable, and null is treated like false, sending the flow
                        // to the QR code branch.
                        if (result.checkedIn == true) {
                            showSuccessDialog = true
                        } else {
                            // A null reservationId becomes an empty code, and the cards come from
                            // the printer payload, or an empty list if the payload is still null.
                            val qrCodeUI: QrCodeUI = QrCodeUI(
                                code = result.reservationId.orEmpty(),
                                cardsUI = printerUI?.cards.orEmpty(),
                                qrCodeTitle = context.getString(R.string.kids_check_in_qrcode_title),
                                title = context.getString(R.string.kids_check_in_qrcode_subtitle),
                                subtitle = context.getString(R.string.kids_qr_code_check_in_label),
                                dialogTitle = context.getString(R.string.kids_check_in_success_title),
                                dialogText = context.getString(R.string.kids_check_in_success_text),
                                toolbarTitle = context.getString(R.string.check_in_label)
                            )

                            openQrCodeScreen(navHostController, qrCodeUI)
                            // When this screen returns to composition, the effect restarts with
                            // whatever state is current, so a Processed value left in place would
                            // trigger this navigation again.
                            viewModel.resetCreateCheckInState()
                        }
                    }

                    is KidState.Error -> {
                        // Hides the loading dialog before showing the error. The error dialog's
                        // button only dismisses it, so retrying needs a new scan.
                        showLoadingDialog = false
                        showErrorDialog = true
                    }

                    is KidState.Loading -> showLoadingDialog = true
                    is KidState.Idle -> Unit
                }
            }

            // The printer screens are composed only after the payload has been read.
            if (printerUI != null) {
                when (screensState) {
                    PrinterScreens.Main -> PrinterMainScreen(
                        goToReader = { screensState = PrinterScreens.QrCodeReader },
                        printerUI = printerUI
                    )

                    // On a scan, the view switches back to the list before calling createCheckIn,
                    // so the reader and its launchers leave composition while the request is
                    // handled.
                    PrinterScreens.QrCodeReader -> QRCodeReader(
                        backToMainScreen = { screensState = PrinterScreens.Main },
                        onQrCodeScanned = { code ->
                            screensState = PrinterScreens.Main
                            val map = printerUI?.tags.orEmpty()
                            viewModel.createCheckIn(code, map)
                        }
                    )
                }
            } else {
                LoadingScreen()
            }
        }
    }
}

/**
 * Printer Main Screen.
 *
 * @param printerUI Printer Destination UI.
 * @param goToReader clicked at QR Code Reader button.
 */
@Composable
private fun PrinterMainScreen(
    goToReader: () -> Unit,
    printerUI: PrinterUI?,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null payload yields an empty list, leaving only the spacer and the button.
        val cards: List<KidCardUI> = printerUI?.cards.orEmpty()

        // weight(1f) gives the list the space above the button, so the button stays at the bottom
        // however many cards there are.
        LazyColumn(
            modifier = Modifier.weight(1f),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            item {
                Spacer(modifier = Modifier.height(8.dp))
            }

            // A null startDate is formatted as an empty string, and the room and formatted date
            // are joined as "room | date" before going into the classroom tag string; a card in
            // room A gives "A | " followed by the formatted date.
            items(cards) { card ->
                val date = DateFormatter.format2(card.startDate.orEmpty())

                ReservationCard(
                    kidName = card.name,
                    photo = card.photo,
                    classroomTag = stringResource(
                        id = R.string.kids_check_out_card_classroom_tag,
                        "${card.room} | $date"
                    ),
                )
            }
        }

        CustomLargeButton(
            modifier = Modifier.padding(
                start = 16.dp,
                end = 16.dp,
                bottom = 16.dp
            ),
            text = stringResource(id = R.string.read_qrcode_label),
            onClick = goToReader
        )
    }
}

/**
 * QR Code Reader.
 *
 * @param backToMainScreen called on back press or when the scan returns no content.
 * @param onQrCodeScanned event emitter.
 */
@Composable
private fun QRCodeReader(
    backToMainScreen: () -> Unit,
    onQrCodeScanned: (String) -> Unit
) {
    // System back returns to the card list instead of popping the navigation stack.
    BackHandler {
        backToMainScreen()
    }

    val context = LocalContext.current
    // Starts from the current permission check and is then overwritten by the permission request's
    // result.
    var hasCameraPermission by remember {
        mutableStateOf(
            ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        )
    }
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { isGranted -> hasCameraPermission = isGranted }
    )

    // Requests the camera permission once each time the reader enters composition, whether or not
    // it is already granted. The result callback updates hasCameraPermission, and that update
    // composes the scanner block.
    LaunchedEffect(Unit) {
        launcher.launch(Manifest.permission.CAMERA)
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Nothing is shown until permission is granted. After a denial the column stays empty, and
        // back returns to the list.
        if (hasCameraPermission) {
            val scanQrCodeErrorLabel = stringResource(id = R.string.scan_qrcode_error_label)
            // The ScanContract result has null contents when the scan ends without a code, for
            // example when it is cancelled. In that case the user is sent back to the list with a
            // toast, and no check-in is made.
            val scanLauncher = rememberLauncherForActivityResult(
                contract = ScanContract(),
                onResult = { result ->
                    if (result.contents == null) {
                        backToMainScreen()
                        context.showShortToast(scanQrCodeErrorLabel)
                    } else {
                        onQrCodeScanned(result.contents)
                    }
                }
            )

            val prompt = stringResource(id = R.string.scan_qrcode_label)

            // Runs after each successful composition of this block. It builds options limited to
            // QR codes, with orientation locked, no beep, no barcode image and the custom capture
            // activity, and then launches the scanner.
            SideEffect {
                val options = ScanOptions()
                options.setDesiredBarcodeFormats(ScanOptions.QR_CODE)
                options.setPrompt(prompt)
                options.setOrientationLocked(true)
                options.setBeepEnabled(false)
                options.setBarcodeImageEnabled(false)
                options.setCaptureActivity(QRCodeReaderActivity::class.java)
                options.setCameraId(0)

                scanLauncher.launch(options)
            }
        }
    }
}
