/*
 * Holds an amount with its currency and always formats it with Brazilian Portuguese conventions,
 * whatever the currency.
 */
package br.com.velrerix.domain.model.currency

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/** An amount of money in a currency, shown as the app's locale writes it (R$ 50,00). */
data class Money(val value: Double, val currency: Currency) {
    /**
     * The comparison with 0.0 is exact, so a leftover such as 0.0000001 counts as not free.
     */
    fun isFree() = value == 0.0

    /**
     * The symbol follows the amount's currency while the digits keep pt-BR grouping, so 1234.5
     * reais shows as R$ 1.234,50.
     */
    override fun toString(): String = NumberFormat.getCurrencyInstance(Locale("pt", "BR"))
        .apply { currency = this@Money.currency }
        .format(value)

    companion object {
        /** The currency of an ISO code; without one, the real. */
        fun parse(code: String?): Currency = Currency.getInstance(code ?: "BRL")
    }
}
