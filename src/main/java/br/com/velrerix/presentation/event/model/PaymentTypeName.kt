/*
 * Wraps a payment method only to expose its text resource id.
 */
package br.com.velrerix.presentation.event.model

import br.com.velrerix.domain.model.paymentnew.PaymentMethod

/** The name of a payment method, as a string resource. */
class PaymentTypeName(private val method: PaymentMethod) {
    fun getResource(): Int = method.textResource
}
