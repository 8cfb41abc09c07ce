/*
 * Checkbox change callback that hands the new checked value and its bound reservation to
 * viewModel.selectReservation.
 */
package br.com.velrerix.presentation.kids.screens.check_in

import br.com.velrerix.domain.model.kids.KidsReservation

internal class SelectReservationOnCheck(
    private val viewModel: KidsCheckInViewModel,
    private val reservation: KidsReservation
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) = viewModel.selectReservation(reservation, checked)
}
