/*
 * Builds the network request for an event transaction from its input. The event id is copied
 * directly, while the ticket list and the payment data each go to an injected mapper, so changes
 * to their request shapes belong in those mappers.
 */
package app.mapper

import br.com.velrerix.data.network.model.event.EventTransactionRequest
import br.com.velrerix.data.network.model.event.EventTransactionTicketRequest
import br.com.velrerix.data.network.model.payment.PaymentDataRequest
import br.com.velrerix.domain.model.paymentnew.PaymentData
import o3.EntityMapper
import mapper.ItemListMapper as ListMapper
import mapper.Mapper
import r5.EventTransactionInput
import r5.EventTransactionTicket

class EventTransactionRequestMapper(
    private val eventTransactionTicketInputToRequestMapper: ListMapper<EventTransactionTicket, EventTransactionTicketRequest>,
    private val paymentDataToDataRequestMapper: EntityMapper<PaymentData?, PaymentDataRequest>,
) : Mapper<EventTransactionInput, EventTransactionRequest> {
    /**
     * The run block resolves id and tickets on the input. Payment data may be null, since its
     * mapper's input type is nullable, and it is passed on unchecked.
     */
    override fun map(input: EventTransactionInput): EventTransactionRequest = input.run {
        EventTransactionRequest(
            eventId = id,
            tickets = eventTransactionTicketInputToRequestMapper.map(tickets),
            paymentData = paymentDataToDataRequestMapper.map(input.paymentData),
        )
    }
}
