/*
 * Turns backend response models into entity models for event tickets, a ticket's event and 3-D
 * Secure data, and turns payment data into a request. Each mapper is stateless. The EntityMapper
 * ones take a nullable input and give null for null, while EventTicketMapper needs a non-null
 * response.
 */
package app.mapper

import app.date.DateInterval
import br.com.velrerix.data.network.model.event.EventTicketEventResponse
import br.com.velrerix.data.network.model.event.EventTicketResponse
import br.com.velrerix.data.network.model.payment.PaymentDataRequest
import br.com.velrerix.data.network.model.payment.ThreeDSecureResponse
import br.com.velrerix.domain.model.currency.Money
import br.com.velrerix.domain.model.paymentnew.PaymentData
import entity.Event
import entity.EventTicketEntity
import g6.ThreeDSecure
import mapper.Mapper
import o3.EntityMapper

/** A ticket type (or a purchased ticket) from the backend; its price in its currency, its sale window when it has one. */
class EventTicketMapper : Mapper<EventTicketResponse, EventTicketEntity> {
    /**
     * The price is wrapped in Money only when present, with its currency parsed by Money.parse.
     * The sale window exists only when both saleStart and saleEnd are set, so a start without an
     * end gives no interval. Missing field and small-group lists become empty lists.
     */
    override fun map(input: EventTicketResponse) = input.run {
        EventTicketEntity(
            id = id,
            name = name,
            description = description,
            price = price?.let { Money(it, Money.parse(currency)) },
            quantity = quantity,
            dateInterval = if (saleStart != null && saleEnd != null) DateInterval(saleStart, saleEnd) else null,
            fields = fields.orEmpty(),
            smallGroups = smallGroups.orEmpty(),
            ownerName = ownerName,
            qrCode = qrCode,
        )
    }
}

class EventTicketEventMapper : EntityMapper<EventTicketEventResponse?, Event> {
    override fun map(input: EventTicketEventResponse?) =
        input?.run { Event(id = id, title = title, startDate = startDate, endDate = endDate, location = location) }
}

/**
 * Passes the publishable key, account id and intent client secret through in that order; a null
 * response gives null rather than empty parameters.
 */
class ThreeDSecureMapper : EntityMapper<ThreeDSecureResponse?, ThreeDSecure> {
    override fun map(input: ThreeDSecureResponse?) =
        input?.run { ThreeDSecure(publishableKey, accountId, intentClientSecret) }
}

/**
 * Sends the payment method as its value, together with the card token; null payment data gives no
 * request.
 */
class PaymentDataRequestMapper : EntityMapper<PaymentData?, PaymentDataRequest> {
    override fun map(input: PaymentData?) = input?.run { PaymentDataRequest(method.value, cardToken) }
}
