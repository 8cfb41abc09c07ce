package r5

import app.payment.model.Payment
import br.com.velrerix.domain.model.currency.Money
import entity.Event
import entity.EventTicketEntity
import g6.ThreeDSecure

/** A purchase of an event's tickets: its payment, the billet digits or PIX code to pay it, and its tickets. */
data class EventTransaction(
    val id: Int,
    val payment: Payment,
    val digits: String?,
    val digitsRaw: String?,
    val formattedTotalPrice: Money?,
    val pixCode: String?,
    val pixImgBase64: String?,
    val event: Event?,
    val tickets: List<EventTicketEntity>,
    val threeDSecure: ThreeDSecure?
)
