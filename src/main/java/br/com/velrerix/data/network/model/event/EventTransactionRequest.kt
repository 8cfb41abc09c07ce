package br.com.velrerix.data.network.model.event

import br.com.velrerix.data.network.model.payment.PaymentDataRequest
import com.google.gson.annotations.SerializedName

/** A purchase of an event's tickets. */
data class EventTransactionRequest(
    @SerializedName("event_id")
    val eventId: Int,
    val tickets: List<EventTransactionTicketRequest>,
    @SerializedName("payment_data")
    val paymentData: PaymentDataRequest?
)

/** One ticket of a purchase: its ticket type and the answers about its holder. */
data class EventTransactionTicketRequest(
    val id: Int,
    @SerializedName("additional_info")
    val additionalInfo: List<EventTransactionTicketAdditionalInfoRequest>
)

/** The answer to one question about a ticket's holder, in the slot of its kind. */
data class EventTransactionTicketAdditionalInfoRequest(
    val id: Int,
    val name: String?,
    val email: String?,
    val phone: String?,
    val number: String?
)
