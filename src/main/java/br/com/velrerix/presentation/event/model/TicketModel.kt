/*
 * Holds how many tickets of one type the member chose, and how many may be chosen.
 */
package br.com.velrerix.presentation.event.model

import androidx.lifecycle.MutableLiveData
import app.date.DateValue
import entity.EventTicketEntity

/** A ticket type on the purchase's first step, with how many of it the member picked. */
class TicketModel(entity: EventTicketEntity, limitDate: DateValue?) : EventTicketTypeModel(entity, limitDate) {
    /**
     * Starts at 0 and changes through setAmount. That call sets value directly, so it has to run
     * on the main thread.
     */
    val amount = MutableLiveData(0)

    val smallGroups = MutableLiveData(entity.smallGroups)

    /** None while the ticket is not on sale or is sold out; else the tickets left (null: no limit). */
    val maxAmount: Int?
        get() = if (EventTicketTypeAvailability(getDateAvailability(), "", entity.quantity == 0).isAvailable()) entity.quantity else 0

    fun setAmount(value: Int) {
        amount.value = value
    }
}
