/*
 * Treats PROCESSED, PAYED and FREE as settled; every other status is unsettled.
 */
package app.payment.model

import br.com.velrerix.domain.model.paymentnew.PaymentStatus

fun PaymentStatus.isSettled() = when (this) {
    PaymentStatus.PROCESSED, PaymentStatus.PAYED, PaymentStatus.FREE -> true
    else -> false
}
