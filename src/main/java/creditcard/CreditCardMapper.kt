/*
 * Turns a saved card into payment card fields, taking the brand from the gateway's lookup.
 */
package creditcard

import br.com.velrerix.models.CreditCard
import card.CardEntity
import gateway.CreditCardGateway

/** A saved card as a card payment sends it, in one installment. */
class CreditCardMapper(private val gateway: CreditCardGateway) {
    /**
     * An expiry year that is not a number becomes null rather than failing.
     */
    fun toCardEntity(card: CreditCard) =
        CardEntity(gateway.brand(card), card.lastDigits, 1, card.expirationYear.toIntOrNull())
}
