/*
 * Checkbox for one reservation, keyed by the child's resourceUri in the UI state's selection map.
 * Toggling it goes to the view model through SelectReservationOnCheck.
 */
package br.com.velrerix.presentation.kids.screens.check_in

import androidx.compose.material.Checkbox
import androidx.compose.runtime.Composable
import br.com.velrerix.domain.model.kids.KidsReservation
import uistate.KidsCheckInUiState

internal class ReservationCheckbox(
    private val checkInUI: KidsCheckInUiState,
    private val reservation: KidsReservation,
    private val viewModel: KidsCheckInViewModel
) {
    @Composable
    operator fun invoke() {
        Checkbox(
            checked = checkInUI.selectedReservations[reservation.child?.resourceUri] == true,
            onCheckedChange = SelectReservationOnCheck(viewModel, reservation),
        )
    }
}
