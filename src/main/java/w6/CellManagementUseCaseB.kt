/*
 * Loads any page of a cell's meetings of one type with A's PAGE_SIZE, so page 2 follows A's page 1
 * at 20 items per page.
 */
package w6

import br.com.velrerix.common.model.Result
import br.com.velrerix.data.network.model.cell.CellMeetingResponse
import br.com.velrerix.domain.repository.CellManagementRepository
import pagination.KidsResponse

/** A further page of a cell's meetings of a type. */
class CellManagementUseCaseB(private val cellManagementRepository: CellManagementRepository) {

    /**
     * Uses the same arguments as A, except for the page the caller gives.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun execute(cellId: Long, type: CellManagementRepository.MeetingType, page: Int): Result<KidsResponse<CellMeetingResponse>> =
        cellManagementRepository.getCellMeetings(cellId, page, CellManagementUseCaseA.PAGE_SIZE, "", "", null, null, type)
            as Result<KidsResponse<CellMeetingResponse>>
}
