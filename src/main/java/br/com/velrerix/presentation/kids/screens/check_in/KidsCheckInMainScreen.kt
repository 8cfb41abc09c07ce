/*
 * Builds the kids check-in screen: a top bar, two section buttons that switch a two-page pager
 * between kids with and without reservations, a continue button, and loading and error dialogs.
 * Both pages read the same view model, and each lists kids from its ui state once the matching
 * state flow reports a processed result. The check-in state flow drives the dialogs: each new
 * value restarts an effect that passes it to createCheckInResult with setters for the loading and
 * error flags, the nav controller and the context. Two helpers at the end push printer or QR code
 * data onto their routes.
 */
package br.com.velrerix.presentation.kids.screens.check_in

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.base.compose.widgets.custom_button.CustomLargeButton
import br.com.velrerix.presentation.base.compose.widgets.custom_dialog.ErrorDialog
import br.com.velrerix.presentation.base.compose.widgets.custom_dialog.LoadingDialog
import br.com.velrerix.presentation.base.compose.widgets.screen.ErrorMessageScreen
import br.com.velrerix.presentation.base.compose.widgets.screen.LoadingScreen
import br.com.velrerix.presentation.base.compose.widgets.topbar.TopBar
import br.com.velrerix.presentation.kids.navigation.KidsNavigation
import br.com.velrerix.presentation.kids.screens.check_in_with_printer.ui.PrinterUI
import br.com.velrerix.presentation.kids.screens.qr_code.ui.QrCodeUI
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.launch
import br.com.velrerix.presentation.kids.screens.qr_code.ui.KidCardUI
import state.KidState

@Composable
fun KidsCheckInMainScreen(
    viewModel: KidsCheckInViewModel,
    navHostController: NavHostController,
) {
    // System back and the top bar's back action both lead to the kids home route, so either way of
    // leaving ends on the same screen.
    BackHandler { KidsNavigation.KidsHomeRoute.navigate(navHostController) }
    Scaffold(topBar = { TopBar(stringResource(R.string.check_in_label), { KidsNavigation.KidsHomeRoute.navigate(navHostController) }) }) { scaffoldPadding ->
        val isLoading = remember { mutableStateOf(false) }
        val isError = remember { mutableStateOf(false) }

        // The ui state is read through value, so this content recomposes when that state changes,
        // for example when classrooms are selected.
        val checkIn = viewModel.uiState.value
        // Collecting the flow recomposes this content on each new check-in state, and that new
        // value is the key that restarts the effect below.
        val checkInState = viewModel.checkInStateFlow.collectAsState().value

        val context = LocalContext.current

        Column(
            modifier = Modifier
                .padding(scaffoldPadding)
                .fillMaxSize()
                .padding(vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
        ) {
            Column(modifier = Modifier.fillMaxSize()) {
                // The section buttons and the pager share this one state, so a button tap moves
                // the pager and the pager's current page colours the buttons.
                val pagerState = rememberPagerState()

                CheckInSectionButtons(state = pagerState)

                // userScrollEnabled is false, so swiping does nothing and pages change only
                // through the section buttons. Index 0 shows the reservation list and index 1 the
                // list without reservation.
                HorizontalPager(
                    count = 2,
                    modifier = Modifier
                        .weight(1f),
                    state = pagerState,
                    userScrollEnabled = false,
                ) { index ->
                    when (index) {
                        0 -> KidsCheckInWithReservation(model = viewModel)
                        1 -> KidsCheckInWithoutReservation(model = viewModel)
                    }
                }

                // Continue stays disabled until the ui state holds at least one selected
                // classroom. With selectedClassrooms empty, the handler built by
                // CheckInButtonClick cannot fire.
                CustomLargeButton(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = stringResource(R.string.label_continue),
                    onClick = CheckInButtonClick(viewModel, navHostController),
                    enabled = checkIn.selectedClassrooms.isNotEmpty(),
                )
            }

            // The dialog shows only while the loading flag set through createCheckInResult's
            // callback is true.
            LoadingDialog(
                showDialog = isLoading.value,
                text = stringResource(R.string.creating_check_in_label),
            )

            // Dismissing only clears the error flag, which leaves the user on the same page with
            // the current selection.
            ErrorDialog(
                title = stringResource(R.string.check_in_error_label),
                showDialog = isError.value,
                onDismissRequest = { isError.value = false },
                dismissButtonText = stringResource(R.string.label_back),
            )

            // Keyed on checkInState, so the effect is cancelled and relaunched each time the flow
            // emits a value not equal to the previous one. An equal value does not rerun it.
            LaunchedEffect(checkInState) {
                createCheckInResult(
                    checkInState,
                    { isLoading.value = it },
                    { isError.value = it },
                    navHostController,
                    viewModel,
                    context,
                )
            }
        }
    }
}

@Composable
private fun CheckInSectionButtons(state: PagerState) {
    // This scope is tied to the composition, so a page animation still running is cancelled if
    // these buttons leave the screen.
    val scope = rememberCoroutineScope()
    // Colours are picked per button: the selected one is filled with primary and drawn with
    // onPrimary content, while the other is surface-coloured with primary content.
    val checkInSectionButtonColors: @Composable (Boolean) -> ButtonColors = { isSelected ->
        ButtonDefaults.buttonColors(
            backgroundColor = if (isSelected) MaterialTheme.colors.primary else MaterialTheme.colors.surface,
            contentColor = if (isSelected) MaterialTheme.colors.onPrimary else MaterialTheme.colors.primary,
        )
    }

    Surface(
        modifier = Modifier.padding(horizontal = 16.dp),
        shape = MaterialTheme.shapes.small,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // A tap animates to page 0 in a coroutine. The button counts as selected only while
            // currentPage is 0, which updates as the pager settles.
            Button(
                onClick = { scope.launch { state.animateScrollToPage(0) } },
                modifier = Modifier
                    .weight(1f),
                elevation = ButtonDefaults.elevation(0.dp, 0.dp),
                shape = MaterialTheme.shapes.small,
                colors = checkInSectionButtonColors(state.currentPage == 0),
            ) {
                ComposableSingletonsKidsCheckInMainScreenKt.lambda1(this)
            }

            // Same as the first button, but it targets page 1.
            Button(
                onClick = { scope.launch { state.animateScrollToPage(1) } },
                modifier = Modifier
                    .weight(1f),
                elevation = ButtonDefaults.elevation(0.dp, 0.dp),
                shape = MaterialTheme.shapes.small,
                colors = checkInSectionButtonColors(state.currentPage == 1),
            ) {
                ComposableSingletonsKidsCheckInMainScreenKt.lambda2(this)
            }
        }
    }
}

/**
 * The flow only decides which branch is drawn. The kids listed come from kidsReservations in the
 * ui state, so a processed flow with an empty list still shows the no-check-in message.
 */
@Composable
internal fun KidsCheckInWithReservation(model: KidsCheckInViewModel) {
    val checkIn = model.uiState.value

    val kidsWithBondsState = model.kidsWithReservationStateFlow.collectAsState()

    Column(
        verticalArrangement = Arrangement.Top,
    ) {
        // Error shows the no-check-in message, Idle draws nothing, and Loading shows the loading
        // screen. Only Processed can reach the list.
        when (kidsWithBondsState.value) {
            is KidState.Error -> {
                NoKidsForCheckInMessage()
            }
            is KidState.Idle -> {}
            is KidState.Loading -> {
                LoadingScreen(text = stringResource(id = R.string.loading))
            }
            is KidState.Processed -> {
                if (checkIn.kidsReservations.isNotEmpty()) {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(16.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // A header item sits above the rows, so the list has one more item than
                        // kids. For example, 3 reservations give 4 items.
                        item { ComposableSingletonsKidsCheckInMainScreenKt.lambda3(this) }
                        // Each row receives the whole list, its index and the ui state, and
                        // checkInItem picks its own entry from them.
                        items(checkIn.kidsReservations.size) { index ->
                            checkInItem(
                                items = checkIn.kidsReservations,
                                model = model,
                                index = index,
                                checkInUI = checkIn,
                            )
                        }
                    }
                } else {
                    NoKidsForCheckInMessage()
                }
            }
        }
    }
}

/**
 * Mirrors the reservation page, but reads kidsWithoutReservationStateFlow for the branch and kids
 * from the ui state for the rows.
 */
@Composable
internal fun KidsCheckInWithoutReservation(model: KidsCheckInViewModel) {
    val checkIn = model.uiState.value

    val kidsWithBondsState = model.kidsWithoutReservationStateFlow.collectAsState()

    Column(
        verticalArrangement = Arrangement.Top,
    ) {
        when (kidsWithBondsState.value) {
            is KidState.Error -> {
                NoKidsForCheckInMessage()
            }
            is KidState.Idle -> {}
            is KidState.Loading -> {
                LoadingScreen(text = stringResource(id = R.string.loading))
            }
            is KidState.Processed -> {
                // Emptiness is checked on the ui state list, not on the flow's payload.
                if (checkIn.kids.isNotEmpty()) {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(16.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        item { ComposableSingletonsKidsCheckInMainScreenKt.lambda4(this) }
                        items(checkIn.kids.size) { index ->
                            checkInItem(
                                items = checkIn.kids,
                                model = model,
                                index = index,
                                checkInUI = checkIn,
                            )
                        }
                    }
                } else {
                    // An empty processed list shows the no-reservation message here, while the
                    // reservation page shows the no-check-in message for the same case.
                    NoReservationsMessage()
                }
            }
        }
    }
}

/**
 * Full-size message screen with the no-reservation title and text. The Processed branch of the
 * page without reservation is its only caller.
 */
@Composable
private fun NoReservationsMessage() {
    ErrorMessageScreen(
        modifier = Modifier.fillMaxSize(),
        icon = { ComposableSingletonsKidsCheckInMainScreenKt.lambda6() },
        title = stringResource(id = R.string.kids_check_in_no_reservation_found_title),
        text = stringResource(id = R.string.kids_check_in_no_reservation_found_text),
    )
}

/**
 * Full-size message screen with the no-check-in title and text. The reservation page uses it for
 * both Error and an empty list, and the other page uses it for Error.
 */
@Composable
private fun NoKidsForCheckInMessage() {
    ErrorMessageScreen(
        modifier = Modifier.fillMaxSize(),
        icon = { ComposableSingletonsKidsCheckInMainScreenKt.lambda5() },
        title = stringResource(id = R.string.kids_no_check_in_found_title),
        text = stringResource(id = R.string.kids_no_check_in_found_text),
    )
}

/**
 * The kids' cards and each kid's classroom are passed to the printer route together as a single PrinterUI.
 */
internal fun openPrinterScreen(
    navHostController: NavHostController,
    kidsWithPrintVal: Map<String, String>,
    cards: List<KidCardUI>,
) {
    // The map of each kid's classroom becomes the tags of the PrinterUI, and the cards are passed
    // unchanged.
    KidsNavigation.PrinterRoute.navigateWith(
        navHostController,
        KidsNavigation.PrinterRoute.key,
        PrinterUI(
            cards = cards,
            tags = kidsWithPrintVal,
        ),
    )
}

/**
 * The QR code data goes onto the QR code route under its parameterQR key, in the same way the
 * printer data is passed.
 */
internal fun openQrCodeScreen(navHostController: NavHostController, qrCodeUI: QrCodeUI) {
    KidsNavigation.QrCodeRoute.navigateWith(navHostController, KidsNavigation.QrCodeRoute.parameterQR, qrCodeUI)
}
