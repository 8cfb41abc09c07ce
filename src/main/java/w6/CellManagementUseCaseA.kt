/*
 * Loads the first page of a cell's meetings of one type and casts the repository's result to a
 * paged meeting response.
 */
package w6

import br.com.velrerix.common.model.Result
import br.com.velrerix.data.network.model.cell.CellMeetingResponse
import br.com.velrerix.domain.repository.CellManagementRepository
import pagination.KidsResponse

/** The first page of a cell's meetings of a type (all, pending, filled). */
class CellManagementUseCaseA(private val cellManagementRepository: CellManagementRepository) {

    /**
     * Fixes the page at 1 and passes empty strings and nulls for the remaining arguments.
     * CellManagementUseCaseB reuses PAGE_SIZE, so the pages line up.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun execute(cellId: Long, type: CellManagementRepository.MeetingType): Result<KidsResponse<CellMeetingResponse>> =
        cellManagementRepository.getCellMeetings(cellId, 1, PAGE_SIZE, "", "", null, null, type) as Result<KidsResponse<CellMeetingResponse>>

    companion object {
        const val PAGE_SIZE = 20
    }
}
