/*
 * Reads the app status of a pending payment response and matches it, ignoring case, against the
 * status enum's names.
 */
package paymentmapper

import app.payment.model.PendingPayment
import br.com.velrerix.data.network.model.payment.PendingPaymentResponse
import br.com.velrerix.presentation.pendingpayment.enum_.PendingPaymentAppStatusEnum

class PaymentMapper {
    /** An unknown status counts as pending. */
    fun toPendingPayment(response: Any): PendingPayment {
        // Any other type throws ClassCastException; a null status matches no name, so it becomes
        // PENDING.
        val status = (response as PendingPaymentResponse).appStatus
        return PendingPayment(
            PendingPaymentAppStatusEnum.entries.find { it.name.equals(status, ignoreCase = true) }
                ?: PendingPaymentAppStatusEnum.PENDING
        )
    }
}
