/*
 * Pairs a payment method with its status and derives flags from them. A payment is paid when FREE,
 * never when UNKNOWN, and otherwise when its status is settled.
 */
package app.payment.model

import br.com.velrerix.domain.model.paymentnew.PaymentMethod
import br.com.velrerix.domain.model.paymentnew.PaymentStatus

data class Payment(
    val method: PaymentMethod,
    val status: PaymentStatus,
) {
    fun isPaid() = when (method) {
        PaymentMethod.UNKNOWN -> false
        PaymentMethod.FREE -> true
        else -> status.isSettled()
    }

    /**
     * Only PIX, BOLETO and BILLET can be pending, so any other method with an unsettled status is
     * neither paid nor pending.
     */
    fun isPending() = when (method) {
        PaymentMethod.PIX, PaymentMethod.BOLETO, PaymentMethod.BILLET -> !status.isSettled()
        else -> false
    }

    fun isPix() = when (method) {
        PaymentMethod.PIX -> true
        else -> false
    }

    fun isBilletPayment() = when (method) {
        PaymentMethod.BOLETO, PaymentMethod.BILLET -> true
        else -> false
    }
}
