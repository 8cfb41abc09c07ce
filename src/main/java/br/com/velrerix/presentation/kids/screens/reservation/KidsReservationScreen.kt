/*
 * Shows a list of kids' reservations and lets the user cancel one reservation, cancel all of them,
 * or start a new one. KidsReservationScreen collects the view model's load state, asks for the
 * first page once, and then picks a loading, list or error layout from that state, while the
 * reservation data itself comes from viewModel.reservations. Tapping a card's cancel text or the
 * cancel-all button stores the chosen reservations in local state and opens
 * DeleteReservationWaningDialog. Only the dialog's yes button passes their ids to
 * viewModel.deleteReservation. Both the list and the error layouts offer a button that navigates
 * to the new-reservation route.
 */
package br.com.velrerix.presentation.kids.screens.reservation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavHostController

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.domain.model.kids.KidsReservation
import br.com.velrerix.presentation.base.compose.VelrerixTheme
import br.com.velrerix.presentation.base.compose.widgets.custom_button.CustomLargeButton
import br.com.velrerix.presentation.base.compose.widgets.screen.ErrorMessageScreen
import br.com.velrerix.presentation.base.compose.widgets.screen.LoadingScreen
import br.com.velrerix.presentation.base.compose.widgets.topbar.TopBar
import br.com.velrerix.presentation.kids.screens.create_reservation.components.ReservationCard
import br.com.velrerix.presentation.kids.navigation.KidsNavigation
import app.ui.helpers.DateFormatter
import state.KidState

@Composable
fun KidsReservationScreen(viewModel: KidsReservationViewModel, navHostController: NavHostController) {
    // collectAsState makes the when below recompose whenever loadStateFlow emits a new KidState.
    val kidsReservationListState = viewModel.loadStateFlow.collectAsState()
    // The empty check, the cards and the cancel-all selection all read this one snapshot, so they
    // always agree on which reservations exist.
    val reservation = viewModel.reservations.value

    // Keyed on Unit, so the first page is requested once when the screen enters composition and
    // not again on each recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadFirstPage()
    }

    VelrerixTheme {
        Scaffold(
            topBar = {
                TopBar(
                    title = stringResource(R.string.kid_reservation_toolbar_title),
                    onBackPressed = { navHostController.navigateUp() }
                )
            },
        ) { innerPadding ->
            var selectedKidsReservation by remember { mutableStateOf<List<KidsReservation?>>(emptyList()) }
            // These two states are remembered inside the Scaffold content so that every card, the
            // cancel-all button and the dialog share them. The selection holds nullable
            // reservations, so a single card or the whole list can be stored in it the same way.
            var showDeleteReservationWarningDialog by remember { mutableStateOf(false) }

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
                verticalArrangement = Arrangement.Top
            ) {
                // Any state not matched here falls into the empty else branch and draws nothing in
                // the column, but the dialog below is still composed.
                when (kidsReservationListState.value) {
                    is KidState.Loading -> {
                        LoadingScreen(stringResource(id = R.string.kids_reservation_loading_label))
                    }

                    is KidState.Processed -> {
                        // weight(1f) lets the list take the remaining height, so the button column
                        // that follows stays at the bottom of the screen.
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .weight(1f),
                        ) {
                            // An empty list in the Processed state shows the empty-state message
                            // instead of a LazyColumn, but the create button below is still drawn.
                            if (reservation.reservations.isEmpty()) {
                                ErrorMessageScreen(
                                    icon = ComposableSingletonsKidsReservationScreenKt.`lambda-1`,
                                    title = stringResource(R.string.kids_reservation_empty_state_title),
                                    text = stringResource(R.string.kids_reservation_empty_state_subtitle)
                                )
                            } else {
                                LazyColumn(
                                    verticalArrangement = Arrangement.spacedBy(8.dp),
                                    contentPadding = PaddingValues(16.dp),
                                ) {
                                    // A single leading item comes before the cards, drawn by
                                    // ComposableSingletonsKidsReservationScreenKt.`lambda-2` with
                                    // this list scope as its receiver.
                                    item {
                                        ComposableSingletonsKidsReservationScreenKt.`lambda-2`(this)
                                    }
                                    // Items are looked up by index with no key, so each card is
                                    // built from reservation.reservations[it] at that position.
                                    items(reservation.reservations.size) {
                                        var kidReservation = reservation.reservations[it]
                                        // child and classroom may be null, so every read from them
                                        // below goes through a safe call.
                                        val child = kidReservation.child
                                        val classroom = kidReservation.classroom
                                        // kidName prefers the nickname and falls back to fullName
                                        // when the nickname is null or empty. For example, a
                                        // nickname of "" shows fullName, and a null child gives a
                                        // null name.
                                        ReservationCard(
                                            photo = child?.photo,
                                            kidName = child?.let { if (child.nickname.isNullOrEmpty()) child.fullName else child.nickname },
                                            cancelReservationButton = {
                                                Box(
                                                    modifier = Modifier
                                                        .fillMaxWidth()
                                                        .clickable(
                                                            interactionSource = remember { MutableInteractionSource() },
                                                            indication = null,
                                                            onClick = {
                                                                selectedKidsReservation = listOf(kidReservation)
                                                                showDeleteReservationWarningDialog = true
                                                            }
                                                        )
                                                ) {
                                                    // The cancel text is centered in a full-width Box
                                                    // whose click shows no ripple indication. Tapping it
                                                    // replaces the selection with just this reservation
                                                    // and opens the dialog.
                                                    Text(
                                                        text = stringResource(R.string.kids_label_cancel_reservation),
                                                        color = MaterialTheme.colors.secondary,
                                                        fontWeight = FontWeight.Bold,
                                                        style = MaterialTheme.typography.button,
                                                        modifier = Modifier
                                                            .align(Alignment.Center)
                                                            .padding(vertical = 8.dp)
                                                    )
                                                }
                                            },
                                            classroomTag = stringResource(
                                                R.string.kids_check_in_card_classroom_tag,
                                                "${classroom?.title} | ${
                                                    DateFormatter.format2(
                                                        classroom?.startDate ?: ""
                                                    )
                                                }"
                                            ),
                                        )
                                    }
                                }
                            }
                        }
                        // This column exists only in the Processed branch. It follows the weighted
                        // list, so the buttons sit below it.
                        Column(
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                            modifier = Modifier
                                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                        ) {
                            // Creating a reservation only navigates through
                            // KidsNavigation.KidsNewReservationRoute and leaves the selection and
                            // dialog state untouched.
                            CustomLargeButton(
                                text = stringResource(R.string.kids_create_reservation_label),
                                onClick = {
                                    KidsNavigation.KidsNewReservationRoute.navigate(navHostController)
                                }
                            )

                            // Cancel-all appears only when there is something to cancel. It
                            // selects the whole current list, so both the dialog message and the
                            // deleted ids cover every reservation shown.
                            if (reservation.reservations.isNotEmpty()) {
                                CustomLargeButton(
                                    outlined = true,
                                    text = stringResource(R.string.kids_cancel_all_reservations_label),
                                    onClick = {
                                        selectedKidsReservation = reservation.reservations
                                        showDeleteReservationWarningDialog = true
                                    }
                                )
                            }
                        }
                    }

                    is KidState.Error -> {
                        // A load error shows the empty-state message and a create button, the same
                        // as having no reservations, rather than a separate error text.
                        NoReservationFoundScreen(navHostController)
                    }

                    else -> {
                    }
                }
            }
            // The dialog sits outside the when, so it is composed whatever the load state is. Its
            // action maps the selection to ids, dropping null entries and null ids, and it runs
            // only when the user confirms.
            DeleteReservationWaningDialog(
                showDialog = showDeleteReservationWarningDialog,
                setShowDialog = { showDeleteReservationWarningDialog = it },
                action = { viewModel.deleteReservation(selectedKidsReservation.mapNotNull { it?.id }) },
                canceledReservationKid = selectedKidsReservation
            )
        }
    }
}

/**
 * Layout for the error state: the message gets weight(1f), so it fills the height above the create
 * button and keeps that button at the bottom of the column.
 */
@Composable
private fun NoReservationFoundScreen(
    navHostController: NavHostController
) {
    Column (
        modifier = Modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.Center,
    ) {
        ErrorMessageScreen(
            modifier = Modifier
                .weight(1f),
            icon = ComposableSingletonsKidsReservationScreenKt.`lambda-3`,
            title = stringResource(R.string.kids_reservation_empty_state_title),
            text = stringResource(R.string.kids_reservation_empty_state_subtitle)
        )
        // The padding here applies only to this button, because the column itself has no padding.
        CustomLargeButton(
            modifier = Modifier
                .padding(16.dp),
            text = stringResource(R.string.kids_create_reservation_label),
            onClick = {
                KidsNavigation.KidsNewReservationRoute.navigate(
                    navHostController
                )
            }
        )
    }
}

/**
 * Confirmation dialog for cancelling reservations. The caller owns the visibility flag, the
 * selection and the action. The message is resolved on every call, but nothing is drawn while
 * showDialog is false.
 */
@Composable
fun DeleteReservationWaningDialog(
    showDialog: Boolean,
    setShowDialog: (Boolean) -> Unit,
    action: () -> Unit,
    canceledReservationKid: List<KidsReservation?>
) {
    // Exactly one selected reservation picks the string formatted with that child's fullName, or
    // an empty string when the child or name is missing. Zero or several selected reservations
    // pick the string that takes no argument.
    val message = if (canceledReservationKid.size == 1) {
        stringResource(R.string.kids_cancel_all_reservation_dialog_text, canceledReservationKid.firstOrNull()?.child?.fullName ?: "")
    } else {
        stringResource(R.string.kids_cancel_reservation_dialog_text)
    }
    if (showDialog) {
        // Dismissing the dialog by tapping outside it or pressing back only hides it and never
        // runs the action.
        Dialog(onDismissRequest = { setShowDialog(false) }) {
            Surface(
                color = MaterialTheme.colors.surface,
                shape = MaterialTheme.shapes.medium,
            ) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    modifier = Modifier.padding(16.dp)
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_warning),
                        contentDescription = null,
                        tint = colorResource(id = R.color.warning),
                        modifier = Modifier.size(48.dp)
                    )
                    // The heading is the attention label with "!" appended.
                    Text(
                        text = stringResource(R.string.label_attention) + "!",
                        color = MaterialTheme.colors.onSurface,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                    )
                    Text(
                        text = message,
                        color = colorResource(id = R.color.on_surface_variant),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center,
                    )
                    Column (
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ){
                        // "No" only clears the visibility flag, the same as dismissing.
                        CustomLargeButton(
                            text = stringResource(R.string.label_no),
                            onClick = { setShowDialog(false) },
                            color = MaterialTheme.colors.secondary,
                            outlined = true
                        )
                        // "Yes" first clears the visibility flag and then runs the action, so
                        // confirming always closes the dialog and sends the delete request through
                        // the caller's lambda.
                        CustomLargeButton(
                            color = MaterialTheme.colors.secondary,
                            text = stringResource(R.string.label_yes),
                            onClick = {
                                setShowDialog(false)
                                action()
                            }
                        )
                    }
                }
            }
        }
    }
}
