/*
 * Holds the settings of one payment option: which methods are offered, the installment count, days
 * to expire and the price.
 */
package app.payment.model

import br.com.velrerix.domain.model.currency.Money

data class PaymentOption(
    val id: Int,
    val resourceUri: String,
    val billetChecked: Boolean,
    val boleto: Boolean,
    val daysToExpire: Int,
    val creditCard: Boolean,
    val pixAvailable: Boolean,
    val installments: Int,
    val inCash: Boolean,
    val price: Money,
    val isRecurrenceEnabled: Boolean = false,
    val showPixWarning: Boolean,
) {
    /**
     * Lists every property by hand, so a property added to the constructor must also be added here
     * or it will be missing from the string.
     */
    override fun toString(): String {
        return "PaymentOption(id=$id, resourceUri=$resourceUri, billetChecked=$billetChecked, " +
                "boleto=$boleto, daysToExpire=$daysToExpire, creditCard=$creditCard, pixAvailable=" +
                "$pixAvailable, installments=$installments, inCash=$inCash, price=$price, " +
                "isRecurrenceEnabled=$isRecurrenceEnabled, showPixWarning=$showPixWarning)"
    }
}
