/*
 * Builds a stored card entity from a model card, the reverse of CreditCardEntityMapper. A null
 * name, number or cvv throws NullPointerException, and the flag must share a constant name with
 * Flag.
 */
package app.payment.mapper

import app.mapper.Mapper
import app.payment.entity.CardEntity
import br.com.velrerix.domain.model.payment.Flag
import br.com.velrerix.models.CreditCard

class CreditCardMapper : Mapper {
    override fun map(input: Any): Any {
        return toCardEntity(input as CreditCard)
    }
    
    fun toCardEntity(input: CreditCard): CardEntity {
        return CardEntity(
            id = input.id,
            name = input.name!!,
            number = input.number!!,
            month = input.expirationMonth.toInt(),
            year = input.expirationYear.toInt(),
            cvv = input.cvv!!,
            flag = Flag.valueOf(input.flag.name)
        )
    }
}
