/*
 * Saved cards per member, kept as one Gson JSON array in UserSession under a key built from the
 * member's id. Every call reads the whole list, changes it in memory and writes it all back. The
 * stored array is the only state.
 */
package repository

import app.util.UserSession
import br.com.velrerix.models.CreditCard
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** The cards each member saved on this device, kept in the app's preferences under the member's id. */
object CreditCardRepository {
    private val gson = Gson()

    /**
     * A null id gives the key CREDIT_CARDS_null.
     */
    private fun key(userId: Long?) = "CREDIT_CARDS_$userId"

    @JvmStatic
    fun getCreditCards(userId: Long?): List<CreditCard> =
        UserSession.getInstance().getString(key(userId))?.let {
            gson.fromJson<List<CreditCard>>(it, object : TypeToken<List<CreditCard>>() {}.type)
        }.orEmpty()

    /** Stores the card with the next id and gives it back. */
    @JvmStatic
    fun saveCreditCard(userId: Long?, creditCard: CreditCard): CreditCard {
        val cards = getCreditCards(userId)
        // The new id is one above the highest, with null ids counted as 0. Ids 1 and 3 give 4, and
        // an empty list gives 1. The card passed in is changed in place.
        creditCard.id = (cards.maxOfOrNull { it.id ?: 0 } ?: 0) + 1
        UserSession.getInstance().putString(key(userId), gson.toJson(cards + creditCard))
        return creditCard
    }

    @JvmStatic
    fun removeCreditCard(userId: Long?, cardId: Int?) {
        UserSession.getInstance().putString(key(userId), gson.toJson(getCreditCards(userId).filter { it.id != cardId }))
    }
}
