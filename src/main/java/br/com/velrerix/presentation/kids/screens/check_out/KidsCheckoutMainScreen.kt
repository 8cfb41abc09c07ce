/*
 * Renders the kids check-out screen, which shows a paged list of checkouts with one checkbox per
 * child and a button that asks the view model to create a checkout. KidsCheckoutMainScreen chooses
 * its body from checkoutListEventsFlow: a failed load and an empty list share one empty-state
 * screen, loading shows a loading screen, and a non-empty list shows KidsCheckoutContent. A second
 * flow, createCheckoutEventsFlow, drives a validating dialog and an error dialog, and on success
 * it navigates to the QR code screen. After each Processed or Error result the screen calls
 * resetCreateCheckoutState. Which rows are checked is kept in the view model's uiState.selected
 * map, keyed by checkout id.
 */
package br.com.velrerix.presentation.kids.screens.check_out

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Checkbox
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.ui.helpers.DateFormatter
import checkout.CheckoutCreated
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.domain.model.kids.KidCheckout
import br.com.velrerix.presentation.base.compose.widgets.custom_button.CustomLargeButton
import br.com.velrerix.presentation.base.compose.widgets.custom_dialog.ErrorDialog
import br.com.velrerix.presentation.base.compose.widgets.custom_dialog.LoadingDialog
import br.com.velrerix.presentation.base.compose.widgets.lazy_list.PagedLazyColumn
import br.com.velrerix.presentation.base.compose.widgets.screen.ErrorMessageScreen
import br.com.velrerix.presentation.base.compose.widgets.screen.LoadingScreen
import br.com.velrerix.presentation.base.compose.widgets.topbar.TopBar
import br.com.velrerix.presentation.kids.navigation.KidsNavigation
import br.com.velrerix.presentation.kids.screens.create_reservation.components.ReservationCard
import br.com.velrerix.presentation.kids.screens.qr_code.ui.QrCodeUI
import state.KidState

/**
 * Used both when loading the list fails and when it returns no checkouts, so the user sees the
 * same warning and texts in either case.
 */
@Composable
private fun CheckoutEmptyStateScreen() {
    ErrorMessageScreen(
        icon = { Icon(imageVector = Icons.Default.Warning, contentDescription = null) },
        title = stringResource(id = R.string.kids_check_out_list_empty_title),
        text = stringResource(id = R.string.kids_check_out_list_empty_message),
    )
}

@Composable
private fun KidsCheckoutContent(model: KidsCheckoutViewModel) {
    // The rows and checkbox values come from uiState, not from the Processed list that chose this
    // branch; the caller only uses that list to check that it is not empty.
    val uiState = model.uiState.value

    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        val loadMoreState by model.loadMoreEventsFlow.collectAsState()
        // Read once per composition and captured by the loadMore lambda, so the lambda uses the
        // value from the latest composition rather than the value at the moment the list asks for
        // more.
        val canLoadMore = model.getCanLoadMore()

        PagedLazyColumn(
            modifier = Modifier.weight(1f),
            isLoading = loadMoreState is KidState.Loading,
            loadMore = {
                if (canLoadMore) {
                    model.loadMoreCheckouts()
                }
            }
        ) {
            item {
                // The header is always the first item, placed before any checkout rows.
                ComposableSingletonsKidsCheckoutMainScreen.headerLambda(this)
            }

            items(uiState.checkouts) { checkout ->
                val child = checkout.child
                val classroom = checkout.classroom
                // A missing classroom or start date passes an empty string to the formatter.
                val date = DateFormatter.format2(classroom?.startDate.orEmpty())
                val profilePicUrl = child?.photo.orEmpty()
                val childName = child?.fullName.orEmpty()

                val classroomText =
                    stringResource(R.string.kids_check_out_card_classroom_tag, "${classroom?.title} | $date")

                // A checkout id that is absent from selected counts as unchecked; toggling the box
                // sends the id and the new value to setCheckoutSelected.
                ReservationCard(
                    photo = profilePicUrl,
                    kidName = childName,
                    checkBox = {
                        Checkbox(
                            checked = uiState.selected[checkout.id] ?: false,
                            onCheckedChange = { model.setCheckoutSelected(checkout.id, it) }
                        )
                    },
                    classroomTag = classroomText
                )
            }
        }

        // The list takes weight(1f), which keeps this button pinned below it; the click calls
        // createCheckout with no check here on how many rows are selected.
        CustomLargeButton(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            text = stringResource(R.string.generate_qr_code_label),
            onClick = { model.createCheckout() }
        )
    }
}

@Composable
fun KidsCheckoutMainScreen(viewModel: KidsCheckoutViewModel, navHostController: NavHostController) {
    val model = viewModel
    // System back and the top bar's back both go to the kids list instead of popping the back
    // stack.
    BackHandler {
        KidsNavigation.KidsHomeRoute.navigate(navHostController)
    }
    Scaffold(
        topBar = {
            TopBar(
                title = stringResource(R.string.check_out_label),
                onBackPressed = { KidsNavigation.KidsHomeRoute.navigate(navHostController) }
            )
        }
    ) {
        Column(
            modifier = Modifier
                .padding(it)
                .fillMaxSize()
        ) {
            val uiState = model.uiState.value

            // Both flags are remembered across recompositions and set by the create-checkout
            // branch below; they live in the composable, not in the view model.
            var isValidating by remember { mutableStateOf(false) }
            var showErrorDialog by remember { mutableStateOf(false) }

            // Dismissing the dialog only clears showErrorDialog; no request is repeated from here.
            ErrorDialog(
                title = stringResource(R.string.kids_checkout_error_title),
                text = stringResource(R.string.kids_checkout_error_text),
                icon = { Icon(imageVector = Icons.Default.Warning, contentDescription = null) },
                showDialog = showErrorDialog,
                onDismissRequest = { showErrorDialog = false },
                dismissButtonText = stringResource(R.string.label_try_again)
            )

            // Visible from the create-checkout Loading state until a Processed or Error result
            // clears isValidating.
            LoadingDialog(isValidating, stringResource(R.string.kids_checkout_validating_text))

            val checkoutState by model.checkoutListEventsFlow.collectAsState()

            // Any state other than the three handled here leaves this area empty.
            when (checkoutState) {
                is KidState.Error -> {
                    CheckoutEmptyStateScreen()
                }

                is KidState.Loading -> {
                    LoadingScreen(text = stringResource(id = R.string.kids_checkout_loading_label))
                }

                is KidState.Processed -> {
                    // The explicit cast is needed because checkoutState is a delegated property,
                    // which Kotlin cannot smart-cast.
                    if ((checkoutState as KidState.Processed<List<KidCheckout>>).result.isEmpty()) {
                        CheckoutEmptyStateScreen()
                    } else {
                        KidsCheckoutContent(model)
                    }
                }

                else -> Unit
            }

            val createCheckoutState by model.createCheckoutEventsFlow.collectAsState()

            // This is evaluated during composition, so each recomposition that sees the same state
            // runs its branch again.
            when (createCheckoutState) {
                is KidState.Loading -> {
                    isValidating = true
                }

                is KidState.Processed -> {
                    isValidating = false

                    // Builds the arguments for the QR screen: the created checkout's code (empty
                    // if it is null), the cards from uiState, and the check-out texts.
                    val qrCodeUI = QrCodeUI(
                        code = (createCheckoutState as KidState.Processed<CheckoutCreated>).result.code.orEmpty(),
                        cardsUI = uiState.cards,
                        title = stringResource(R.string.kids_checkout_qrcode_title),
                        subtitle = stringResource(R.string.kids_checkout_qrcode_subtitle),
                        qrCodeTitle = stringResource(R.string.kids_qr_code_checkout_label),
                        dialogTitle = stringResource(R.string.kids_checkout_success_title),
                        dialogText = stringResource(R.string.kids_checkout_success_text),
                        toolbarTitle = stringResource(R.string.check_out_label),
                    )

                    // qrCodeUI is passed under the route's parameterQR key.
                    KidsNavigation.QrCodeRoute.navigateWith(navHostController, KidsNavigation.QrCodeRoute.parameterQR, qrCodeUI)

                    // Called after navigating; as long as the flow stays Processed, every
                    // recomposition would rebuild qrCodeUI and navigate again.
                    model.resetCreateCheckoutState()
                }

                is KidState.Error -> {
                    isValidating = false
                    // showErrorDialog is remembered separately, so the dialog stays open after the
                    // reset below moves the flow out of Error.
                    showErrorDialog = true

                    model.resetCreateCheckoutState()
                }

                else -> Unit
            }
        }
    }
}
