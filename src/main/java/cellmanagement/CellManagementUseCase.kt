/*
 * Forwards a meeting cancellation to the repository in a suspend call and returns its Result; the
 * reason text is passed through as given, null included.
 */
package cellmanagement

import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.repository.CellManagementRepository

/** Cancels a cell meeting with the reason's name and, for "other", the leader's text. */
class CellManagementUseCase(private val repository: CellManagementRepository) {

    suspend fun execute(meetingId: Int, reason: String, reasonText: String?): Result<*> =
        repository.cancelCellMeeting(meetingId, reason, reasonText) as Result<*>
}
