/*
 * Reads only the response's objects, a null list giving no reasons, and keeps each reason's id and
 * description in order; the result is the list of reasons itself.
 */
package pagedmapper

import br.com.velrerix.data.network.model.settings.DeleteAccountReasonResponse
import br.com.velrerix.models.BaseListResponse
import mapper.Mapper
import settingsmodel.DeleteAccountReason
import settingsmodel.DeleteAccountReasonPagedList

class DeleteAccountReasonPagedListToEntityMapper :
    Mapper<BaseListResponse<DeleteAccountReasonResponse>, DeleteAccountReasonPagedList> {
    override fun map(input: BaseListResponse<DeleteAccountReasonResponse>): DeleteAccountReasonPagedList =
        input.objects.orEmpty().map { DeleteAccountReason(it.id, it.description) }
}
