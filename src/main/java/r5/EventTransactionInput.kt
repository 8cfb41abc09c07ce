package r5

import br.com.velrerix.domain.model.paymentnew.PaymentData

/** A purchase to make: the event, its tickets and how they are paid. */
data class EventTransactionInput(
    val id: Int,
    val tickets: List<EventTransactionTicket>,
    val paymentData: PaymentData?
)

/** A ticket to buy: its ticket type and the answers about its holder. */
data class EventTransactionTicket(
    val id: Int,
    val additionalInfo: List<EventTransactionTicketAdditionalInfo>
)

/** The answer to one question (id) about a ticket's holder, in the slot of its kind. */
data class EventTransactionTicketAdditionalInfo(
    val id: Int,
    val name: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val number: String? = null
)
