/*
 * Turns a network payment-options response into the domain model, filling each missing field with
 * a default.
 */
package app.payment.mapper

import app.mapper.Mapper
import br.com.velrerix.data.network.model.payment.PaymentOptionsResponse
import br.com.velrerix.domain.model.payment.PaymentOptions

class PaymentOptionsMapper : Mapper {
    override fun map(input: Any): Any {
        return toPaymentOptions(input as PaymentOptionsResponse)
    }
    
    fun toPaymentOptions(input: PaymentOptionsResponse): PaymentOptions {
        // A missing flag means the method is unavailable or no warning is shown; missing
        // installments default to 1, a single payment.
        return PaymentOptions(
            billetAvailable = input.billet ?: false,
            creditCardAvailable = input.creditCard ?: false,
            pixAvailable = input.pixAvailable ?: false,
            maxInstallments = input.installments ?: 1,
            showPixWarning = input.showPixWarning ?: false
        )
    }
}
