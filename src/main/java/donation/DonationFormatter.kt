/*
 * Formats a donation value as money text through Money's toString.
 */
package donation

import br.com.velrerix.domain.model.currency.Money

/** Writes a donation's amount in reais as the app shows money (R$ 10,00). */
class DonationFormatter {
    fun format(value: Double): String = Money(value, Money.parse(null)).toString()
}
