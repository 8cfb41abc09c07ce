/*
 * Sets the error on the donation value field's layout, replacing any earlier one. Only the
 * over-maximum message formats the given value into its string, while the other two messages are
 * fixed.
 */
package br.com.velrerix.presentation.donation.options.info

import app.binding.ticket.DonationValueBinding

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R

fun DonationValueBinding.showOverMaximumError(value: String) {
    valueLayout.error =
        valueLayout.context.getString(R.string.payment_hint_value_over_maximum, value)
}

fun DonationValueBinding.showUnderMinimumError() {
    valueLayout.error = valueLayout.context.getString(R.string.payment_hint_value_under_minimum)
}

fun DonationValueBinding.showEnterValueError() {
    valueLayout.error = valueLayout.context.getString(R.string.payment_hint_enter_value)
}
