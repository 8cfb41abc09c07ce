/*
 * One suspend read of the member's pending payment status.
 */
package repository

import app.payment.model.PendingPayment

interface PaymentRepository {
    suspend fun getPendingPaymentStatus(): PendingPayment
}
