/*
 * Read from the pending-payment status; only ACTIVE changes the pending screen's message.
 */
package br.com.velrerix.presentation.pendingpayment.enum_

/** Whether the member may use the app or has a payment to settle first. */
enum class PendingPaymentAppStatusEnum {
    ACTIVE,
    PENDING
}
