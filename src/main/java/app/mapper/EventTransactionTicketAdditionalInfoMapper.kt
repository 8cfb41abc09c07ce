/*
 * Copies a ticket's additional holder info, field for field, into its request form.
 */
package app.mapper

import br.com.velrerix.data.network.model.event.EventTransactionTicketAdditionalInfoRequest
import mapper.Mapper
import r5.EventTransactionTicketAdditionalInfo

/**
 * Used as the element mapper for each ticket's additionalInfo list.
 */
class EventTransactionTicketAdditionalInfoMapper :
    Mapper<EventTransactionTicketAdditionalInfo, EventTransactionTicketAdditionalInfoRequest> {
    /**
     * Values pass through unchanged, with no validation or formatting.
     */
    override fun map(input: EventTransactionTicketAdditionalInfo): EventTransactionTicketAdditionalInfoRequest =
        EventTransactionTicketAdditionalInfoRequest(
            id = input.id,
            name = input.name,
            email = input.email,
            phone = input.phone,
            number = input.number,
        )
}
