package br.com.velrerix.presentation.event.model

import android.content.Context
import androidx.lifecycle.MutableLiveData

/** One ticket of a transaction, as the ticket detail shows it. */
class EventTransactionListModel(
    val eventTitle: String?,
    val local: String?,
    val ticketType: String?,
    val ticketOwnerName: String?,
    val startSpecificDate: String?,
    private val ticketDate: String?,
    private val position: Int,
    private val ticketCount: Int,
    private val qrCode: String?
) {
    var closeDialog: (() -> Unit)? = null
    val selectedTicketModel = MutableLiveData<EventTicketModel>()

    fun showQrCode(): Boolean = !qrCode.isNullOrEmpty()

    fun showTicketOwnerName(): Boolean = !ticketOwnerName.isNullOrEmpty()

    fun getFormattedDateToShowOnTicket(context: Context): String? = ticketDate

    fun getTicketPositionLabel(context: Context): String = "$position/$ticketCount"
}
