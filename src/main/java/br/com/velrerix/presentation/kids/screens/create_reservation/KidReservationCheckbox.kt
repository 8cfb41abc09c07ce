/*
 * Draws one kid's reservation checkbox from the form state and sends toggles to the view model.
 */
package br.com.velrerix.presentation.kids.screens.create_reservation

import androidx.compose.material.Checkbox
import androidx.compose.runtime.Composable
import br.com.velrerix.domain.model.kids.Kid
import model.ReservationFormState

@Composable
internal fun KidReservationCheckbox(
    reservationUI: ReservationFormState,
    kid: Kid,
    viewModel: CreateKidsReservationViewModel,
) {
    val checked = reservationUI.checkedKids[kid.id] ?: false
    // A kid missing from either map counts as unchecked or disabled. Only a flagged availability
    // enables the box.
    val isEnabled = reservationUI.kidAvailabilities[kid.id]?.isFlagged ?: false
    Checkbox(
        checked = checked,
        onCheckedChange = { viewModel.setKidChecked(kid.id, it) },
        enabled = isEnabled,
    )
}
