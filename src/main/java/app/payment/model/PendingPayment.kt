/*
 * Wraps the app status of a pending payment, with a toString that prints only that status.
 */
package app.payment.model

import br.com.velrerix.presentation.pendingpayment.enum_.PendingPaymentAppStatusEnum

data class PendingPayment(val appStatus: PendingPaymentAppStatusEnum) {
    override fun toString(): String {
        return "PendingPayment(appStatus=$appStatus)"
    }
}
