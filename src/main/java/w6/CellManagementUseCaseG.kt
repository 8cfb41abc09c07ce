/*
 * Reads a meeting's attendees from the first 100 filled meetings of the cell, matching by meeting
 * id.
 */
package w6

import br.com.velrerix.common.model.Result
import br.com.velrerix.data.network.model.cell.CellMeetingResponse
import br.com.velrerix.domain.repository.CellManagementRepository
import pagination.KidsResponse

/** Who took part in a meeting, as its filed report says (nobody before it is filed). */
class CellManagementUseCaseG(private val cellManagementRepository: CellManagementRepository) {

    /**
     * A meeting that is not among those 100, or not yet filled, gives an empty list, and so does a
     * null present list. An Error passes through.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun execute(cellId: Long, meetingId: Int): Result<List<String>> =
        when (val result = cellManagementRepository.getCellMeetings(cellId, 1, 100, "", "", null, null, CellManagementRepository.MeetingType.FILLED)
            as Result<KidsResponse<CellMeetingResponse>>) {
            is Result.Success -> Result.Success(result.value.items.find { it.id == meetingId }?.present.orEmpty())
            is Result.Error -> result
        }
}
