/*
 * Picks a purchase's payment code by payment kind, PIX or billet.
 */
package br.com.velrerix.presentation.event.model

import r5.EventTransaction

/** A purchase on the screens: its payment, and the billet or PIX code while it waits for payment. */
class EventTransactionModel(entity: EventTransaction) : EventTransactionBaseModel(entity) {
    /**
     * Shown only while the payment is pending and the code for its kind is not blank.
     */
    val showCode: Boolean get() = payment.isPending() && !(if (payment.isPix()) pixDigits else billetDigits).isNullOrBlank()

    val code: String? get() = if (payment.isPix()) pixDigits else billetDigits

    /** What the copy button copies: the PIX code, or the billet's digits alone. */
    val copiedCode: String? get() = if (payment.isPix()) pixDigits else billetDigitsRaw
}
