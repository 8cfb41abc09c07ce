/*
 * Gives the card's flag enum name in lower case as the brand.
 */
package gateway

import br.com.velrerix.models.CreditCard

/** The card as the payment provider names it. */
class CreditCardGateway {
    fun brand(card: CreditCard): String = card.flag.name.lowercase()
}
