/*
 * Converts an event transaction response from the network into the domain transaction. Method and
 * status strings become payment enums, and the price and currency become Money. The event, the
 * ticket list and the 3-D Secure data go to injected mappers. Before the tickets are mapped, each
 * one receives the transaction's currency, because the ticket mapper only sees tickets and has no
 * other source for it.
 */
package app.mapper

import br.com.velrerix.data.network.model.event.EventTicketEventResponse
import br.com.velrerix.data.network.model.event.EventTicketResponse
import br.com.velrerix.data.network.model.event.EventTransactionResponse
import br.com.velrerix.data.network.model.payment.ThreeDSecureResponse
import br.com.velrerix.domain.model.currency.Money
import br.com.velrerix.domain.model.paymentnew.PaymentMethod
import br.com.velrerix.domain.model.paymentnew.PaymentStatus
import g6.ThreeDSecure
import app.payment.model.Payment
import o3.EntityMapper
import mapper.Mapper
import o3.NullableListMapper
import entity.Event
import entity.EventTicketEntity as EventTicket
import r5.EventTransaction

/**
 * The three mappers are injected so this class only assembles the result. The event and 3-D Secure
 * mappers take nullable responses, and the ticket mapper takes a nullable list.
 */
class EventTransactionResponseMapper(
    private val eventTicketResponseToEntityMapper: NullableListMapper<EventTicketResponse, EventTicket>,
    private val eventTicketEventResponseToEntityMapper: EntityMapper<EventTicketEventResponse?, Event>,
    private val threeDSecureMapper: EntityMapper<ThreeDSecureResponse?, ThreeDSecure>,
) : Mapper<EventTransactionResponse, EventTransaction> {
    /**
     * A null price gives a null formattedTotalPrice; otherwise the currency text is parsed into
     * the Money's currency. The currency step uses also, which returns the same ticket objects, so
     * the response's own tickets are changed as well. A null ticket list stays null, and the
     * nullable list mapper receives it.
     */
    override fun map(input: EventTransactionResponse): EventTransaction = input.run {
        EventTransaction(
            id = id,
            payment = Payment(
                method = PaymentMethod.fromValue(method),
                status = PaymentStatus.fromValue(status),
            ),
            digits = digits,
            digitsRaw = digitsRaw,
            formattedTotalPrice = price?.let { Money(it, Money.parse(currency)) },
            pixCode = pixKey,
            pixImgBase64 = pixQrCode,
            event = eventTicketEventResponseToEntityMapper.map(input.event),
            // Each ticket takes the transaction's currency before it is mapped
            tickets = eventTicketResponseToEntityMapper.map(
                input.tickets?.map { ticket -> ticket.also { it.currency = input.currency } }
            ),
            threeDSecure = threeDSecureMapper.map(input.threeDSecureResponse),
        )
    }
}
