/*
 * Carries one payment to be submitted: method, amount, display labels and optional card data. The
 * secondary constructor takes brand, last digits, installment count and expiration year from a
 * CardEntity, while the expiration month is passed separately.
 */
package app.payment.model

import br.com.velrerix.domain.model.currency.Money
import card.CardEntity

class PaymentRequest constructor(
    val method: String,
    val value: Money,
    val label: String?,
    val subtitle: String?,
    val brand: String?,
    val lastDigits: String?,
    val installmentCount: Int?,
    val expirationYear: Int?,
    val expirationMonth: Int?,
    val saveCard: Boolean?,
    val maxInstallments: Int?,
) {
    constructor(
        method: String,
        value: Money,
        label: String?,
        subtitle: String?,
        creditCard: CardEntity,
        expirationMonth: Int?,
        saveCard: Boolean?,
        maxInstallments: Int?,
    ) : this(
        method,
        value,
        label,
        subtitle,
        creditCard.brand,
        creditCard.lastDigits,
        creditCard.installmentCount,
        creditCard.expirationYear,
        expirationMonth,
        saveCard,
        maxInstallments
    )

    /**
     * Starts null and changes only through updateToken, so it stays null until a caller sets it.
     */
    var token: String? = null
        private set

    fun updateToken(token: String) {
        this.token = token
    }
}
