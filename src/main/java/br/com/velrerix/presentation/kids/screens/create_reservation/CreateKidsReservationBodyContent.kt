/*
 * Draws the body of the screen for creating a kids reservation: the screen's dialogs, two effects
 * that react to state changes, and a column with a title, a date picker and, once classrooms are
 * loaded, a classroom list and a reserve button. Every flag, state and setter comes in through the
 * constructor, so `invoke` only reads them and writes back through the setter callbacks, leaving
 * the owner to hold the state. The two effects pass the reservation and availability states to
 * handlers, which drive the loading, done and error dialogs through those setters.
 */
package br.com.velrerix.presentation.kids.screens.create_reservation

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import br.com.velrerix.presentation.base.compose.widgets.custom_button.CustomLargeButton
import br.com.velrerix.presentation.base.compose.widgets.custom_dialog.LoadingDialog
import br.com.velrerix.presentation.base.compose.widgets.icon_with_text.TitleWithIcon
import state.KidState
import model.ReservationFormState
import br.com.velrerix.domain.model.kids.Kid
import paging.PagedList
import androidx.compose.ui.res.stringResource
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R

/**
 * Takes each dialog's visibility flag together with its setter. The dialogs below close only by
 * calling the setter, so the owner must feed the changed flag back in for a dialog to disappear.
 */
internal class CreateKidsReservationBodyContent(
    private val showAvailabilityErrorDialog: Boolean,
    private val setShowAvailabilityErrorDialog: (Boolean) -> Unit,
    private val showReservationDoneDialog: Boolean,
    private val viewModel: CreateKidsReservationViewModel,
    private val setShowNoClassroomAvailableDialog: (Boolean) -> Unit,
    private val showNoClassroomAvailableDialog: Boolean,
    private val showReservationErrorDialog: Boolean,
    private val setShowReservationErrorDialog: (Boolean) -> Unit,
    private val showLoadingDialog: Boolean,
    private val loadingDialogText: MutableState<String>,
    private val reservationResponseState: KidState<String>,
    private val availableClassroomsState: KidState<PagedList<Kid>>,
    private val setShowReservationDoneDialog: (Boolean) -> Unit,
    private val navHostController: NavHostController,
    private val context: Context,
    private val setShowLoadingDialog: (Boolean) -> Unit,
    private val selectedDate: MutableState<String>,
    private val dropDownDates: List<String>,
    private val reservationUI: ReservationFormState,
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        val errorSearchingAvailability =
            stringResource(R.string.kids_reservation_error_searching_availability)

        ReservationErrorDialog(showAvailabilityErrorDialog, action = {
            setShowAvailabilityErrorDialog(false)
        }, title = errorSearchingAvailability)

        // A checked kid with a null `fullName` maps to an empty string, so the list keeps one
        // entry for each checked kid.
        val kidsNames = viewModel.getCheckedKids().map { it.fullName ?: "" }

        // Confirming the done dialog clears its flag and then pops the back stack, which leaves
        // this screen.
        SaveReservationDialog(
            showDialog = showReservationDoneDialog,
            action = {
                setShowReservationDoneDialog(false)
                navHostController.popBackStack()
            },
            kidsName = kidsNames
        )

        NoReservationAvailableDialog(
            action = { setShowNoClassroomAvailableDialog(false) },
            showDialog = showNoClassroomAvailableDialog
        )

        val errorPerformingReservation =
            stringResource(R.string.kids_reservation_error_performing_reservation)

        ReservationErrorDialog(
            showDialog = showReservationErrorDialog, action = {
                setShowReservationErrorDialog(false)
            }, title = errorPerformingReservation
        )

        // The empty dismiss callback changes no state, so a dismiss request does nothing here and
        // visibility follows `showLoadingDialog` alone.
        LoadingDialog(
            showDialog = showLoadingDialog,
            text = loadingDialogText.value,
            onDismissRequest = {
            }
        )

        // The effect is keyed on the state object, so its coroutine restarts only when
        // `reservationResponseState` changes to an unequal value. A state equal to the previous
        // one is not handled again.
        LaunchedEffect(key1 = reservationResponseState) {
            handleReservationResponse(
                reservationResponseState,
                loadingDialogText,
                context,
                setShowLoadingDialog,
                setShowReservationDoneDialog,
                setShowReservationErrorDialog
            )
        }

        // The view model is passed in as well, so the availability handler can reach it while it
        // sets the loading, no-classroom and error flags.
        LaunchedEffect(key1 = availableClassroomsState) {
            handleAvailableClassroomsState(
                availableClassroomsState,
                setShowLoadingDialog,
                loadingDialogText,
                context,
                viewModel,
                setShowNoClassroomAvailableDialog,
                setShowAvailabilityErrorDialog
            )
        }

        Box(
            modifier = Modifier.padding(innerPadding)
        ) {
            Column(
                verticalArrangement = Arrangement.Top
            ) {
                TitleWithIcon(
                    Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    icon = R.drawable.ic_menu_diary,
                    firstTitle = "${stringResource(R.string.kid_new_reservation_first_title)} ",
                    secondTitle = stringResource(R.string.kid_new_reservation_second_title)
                )

                Surface(
                    Modifier.padding(horizontal = 16.dp),
                    content = { DateSelectorSurface(selectedDate, dropDownDates, viewModel) }
                )

                // Any state other than `Processed` shows only the title and date picker, with no
                // list and no button.
                if (availableClassroomsState is KidState.Processed) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Bottom
                    ) {
                        // `weight(1f)` gives the list all the height left in the column, which
                        // keeps the button pinned below it.
                        LazyColumn(
                            modifier = Modifier.weight(1f),
                            contentPadding = PaddingValues(16.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                            content = ClassroomsContent(reservationUI, viewModel)
                        )

                        // The button needs at least one kid checked and at least one classroom
                        // entry. For example, `checkedKids` of {a=false, b=true} with one
                        // classroom enables it, while all-false values or an empty `kidClassrooms`
                        // disable it.
                        val isReservationButtonEnabled =
                            reservationUI.checkedKids.values.any { it } && reservationUI.kidClassrooms.isNotEmpty()

                        CustomLargeButton(
                            Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                            text = stringResource(R.string.label_reservation),
                            onClick = { viewModel.saveReservation() },
                            enabled = isReservationButtonEnabled
                        )
                    }
                }
            }
        }
    }
}
