/*
 * Wraps a payment transaction entity for display, and is meant to be subclassed. Every getter
 * reads through to the entity on each access rather than copying values. copyCodeButtonText picks
 * a PIX-specific label, and copyCode defaults to a no-op that subclasses may override or callers
 * may reassign.
 */
package br.com.velrerix.presentation.event.model

import androidx.lifecycle.MutableLiveData
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.domain.model.paymentnew.PaymentMethod
import br.com.velrerix.domain.model.paymentnew.PaymentStatus
import r5.EventTransaction as EventTransactionEntity
import app.payment.model.Payment

abstract class EventTransactionBaseModel(
    val entity: EventTransactionEntity,
) {
    val billetDigitsRaw: String?
        get() = entity.digitsRaw

    val pixDigits: String?
        get() = entity.pixCode

    val payment: Payment
        get() = entity.payment

    /**
     * Starts with no value until something sets it.
     */
    var digitsCopied = MutableLiveData<Boolean>()

    /**
     * A resource id produced by PaymentTypeName from the payment method.
     */
    val paymentTypeNameResource: Int
        get() = PaymentTypeName(entity.payment.method).getResource()

    val paymentStatus: PaymentStatus
        get() = entity.payment.status

    /**
     * PIX gets its own label; every other method shares the generic copy-code label.
     */
    val copyCodeButtonText: Int
        get() = if (entity.payment.method == PaymentMethod.PIX)
            R.string.event_transaction_item_copy_code_for_pix
        else R.string.event_transaction_item_copy_code

    val billetDigits: String?
        get() = entity.digits

    /**
     * A var so that the copy action can be replaced after construction.
     */
    open var copyCode: () -> Unit = {}
}
