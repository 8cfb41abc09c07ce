/*
 * Files a meeting report by sending a CellMeetingReportRequest with false as the flag;
 * CellManagementUseCaseF sets that same flag to true.
 */
package w6

import br.com.velrerix.common.model.Result
import br.com.velrerix.data.network.model.cell.CellMeetingReportRequest
import br.com.velrerix.data.network.model.cell.CellMeetingResponse
import br.com.velrerix.domain.repository.CellManagementRepository

/** Files a meeting's report: who of the cell came, how many visitors, and a note. */
class CellManagementUseCaseD(private val cellManagementRepository: CellManagementRepository) {

    /**
     * Present members travel as strings and visitors as a count, and the repository's result is
     * cast to the meeting response.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun execute(meetingId: Int, present: List<String>, visitors: Int, observation: String): Result<CellMeetingResponse> =
        cellManagementRepository.reportCellMeeting(meetingId, false, CellMeetingReportRequest(present, visitors, observation))
            as Result<CellMeetingResponse>
}
