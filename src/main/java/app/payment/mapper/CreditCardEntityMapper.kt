/*
 * Converts a stored card entity into the model card, formatting expiry as zero-padded month/year
 * text (month 5, year 27 give 05/27) and matching the flag by constant name.
 */
package app.payment.mapper

import app.mapper.Mapper
import app.payment.entity.CardEntity
import br.com.velrerix.models.CreditCard
import br.com.velrerix.models.CreditCardFlag

class CreditCardEntityMapper : Mapper {
    override fun map(input: Any): Any {
        // Unchecked cast; any other input throws ClassCastException.
        return toCreditCard(input as CardEntity)
    }
    
    fun toCreditCard(input: CardEntity): CreditCard {
        return CreditCard(
            input.number,
            String.format("%02d/%02d", input.month, input.year),
            input.cvv,
            input.name,
            CreditCardFlag.valueOf(input.flag.name)
        )
    }
}
