/*
 * Counts a cell's pending meetings by asking for a single item on page 1 and reading the paging
 * total.
 */
package w6

import br.com.velrerix.common.model.Result
import br.com.velrerix.data.network.model.cell.CellMeetingResponse
import br.com.velrerix.domain.repository.CellManagementRepository
import pagination.KidsResponse

/** How many of a cell's meetings wait for their report. */
class CellManagementUseCaseC(private val cellManagementRepository: CellManagementRepository) {

    /**
     * A Success carries paging.total, and an Error is returned as it came. For example, with 37
     * pending meetings one item arrives and the result is Success(37).
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun execute(cellId: Long): Result<Long> =
        when (val result = cellManagementRepository.getCellMeetings(cellId, 1, 1, "", "", null, null, CellManagementRepository.MeetingType.PENDING)
            as Result<KidsResponse<CellMeetingResponse>>) {
            is Result.Success -> Result.Success(result.value.paging.total)
            is Result.Error -> result
        }
}
