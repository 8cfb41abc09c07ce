/*
 * Adapts one ticket of a purchase for the ticket detail and reads the event's fields through the
 * transaction on each access. Every event value is null when the transaction carries no event.
 */
package br.com.velrerix.presentation.event.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.date.DateInterval
import app.date.DateTimeValue
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import entity.EventTicketEntity
import r5.EventTransaction

/** One ticket of a purchase, as the ticket detail shows it (position of count among the purchase's tickets). */
class EventTransactionListModel(
    val transaction: EventTransaction,
    val ticket: EventTicketEntity,
    private val position: Int,
    private val ticketCount: Int
) {
    val eventTitle: String? get() = transaction.event?.title
    val local: String? get() = transaction.event?.location
    val ticketType: String get() = ticket.name
    val ticketOwnerName: String? get() = ticket.ownerName
    /**
     * The start date's text followed by its time, the same pattern as EventModel.dateText.
     */
    val startSpecificDate: String? get() = transaction.event?.let { DateTimeValue(it.startDate).let { date -> "$date ${date.timeString}" } }

    var closeDialog: (() -> Unit)? = null
    val selectedTicketModel = MutableLiveData<EventTicketModel>()

    /** Only a paid ticket has its QR code. */
    fun showQrCode(): Boolean = !ticket.qrCode.isNullOrEmpty()

    fun showTicketOwnerName(): Boolean = !ticketOwnerName.isNullOrEmpty()

    fun getFormattedDateToShowOnTicket(context: Context): String? =
        transaction.event?.let { DateInterval(it.startDate, it.endDate).formatRange(context) }

    /**
     * Passes position and then ticketCount as the string's format arguments. Both are used as
     * given, so whether position counts from 0 or 1 depends on the caller.
     */
    fun getTicketPositionLabel(context: Context): String =
        context.getString(R.string.event_ticket_detail_item_position, position, ticketCount)
}
