/*
 * Maps one ticket of an event transaction into its request. Its additional info entries are
 * converted by an injected list mapper, one entry at a time.
 */
package app.mapper

import br.com.velrerix.data.network.model.event.EventTransactionTicketAdditionalInfoRequest
import br.com.velrerix.data.network.model.event.EventTransactionTicketRequest
import mapper.ItemListMapper as ListMapper
import mapper.Mapper
import r5.EventTransactionTicket
import r5.EventTransactionTicketAdditionalInfo

/**
 * This is the element mapper for the tickets list built in EventTransactionRequestMapper.
 */
class EventTransactionTicketMapper(
    private val eventTicketTransactionTicketAdditionalInfoInputToRequestMapper:
        ListMapper<EventTransactionTicketAdditionalInfo, EventTransactionTicketAdditionalInfoRequest>,
) : Mapper<EventTransactionTicket, EventTransactionTicketRequest> {
    /**
     * Only the id and the converted additionalInfo list reach the request.
     */
    override fun map(input: EventTransactionTicket): EventTransactionTicketRequest =
        EventTransactionTicketRequest(
            id = input.id,
            additionalInfo = eventTicketTransactionTicketAdditionalInfoInputToRequestMapper.map(input.additionalInfo),
        )
}
