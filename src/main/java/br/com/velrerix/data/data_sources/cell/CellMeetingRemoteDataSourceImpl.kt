/*
 * Calls the cell meeting endpoints inside safeApiCall. Each block throws HttpException on a
 * non-2xx status, so failures reach safeApiCall as exceptions rather than as a value; on success,
 * it wraps a result in Result.Success.
 */
package br.com.velrerix.data.data_sources.cell

import br.com.velrerix.common.model.Result
import br.com.velrerix.data.network.model.cell.CellMeetingReportRequest
import br.com.velrerix.data.network.model.cell.CellMeetingResponse
import br.com.velrerix.data.network.service.CellService
import br.com.velrerix.data.network.util.safeApiCall
import br.com.velrerix.domain.repository.CellManagementRepository.MeetingType
import pagination.KidsResponse
import pagination.PageMeta
import retrofit2.HttpException

class CellMeetingRemoteDataSourceImpl(private val service: CellService) {

    suspend fun cancelCellMeeting(meetingId: Int, reason: String?, reasonText: String?): Result<Unit> = safeApiCall {
        // reason and reason_text are sent together in one map, including null values.
        val response = service.cancelCellMeeting(meetingId, mapOf("reason" to reason, "reason_text" to reasonText))
        if (!response.isSuccessful) throw HttpException(response)
        Result.Success(Unit)
    }

    /** A page of the cell's meetings of the type (all, pending, filled); blank dates and null flags don't filter. */
    suspend fun getCellMeetings(
        cellId: Long, page: Int, pageSize: Int, start: String, end: String, lead: Boolean?, host: Boolean?, type: MeetingType
    ): Result<KidsResponse<CellMeetingResponse>> = safeApiCall {
        // The meeting type is sent as its lowercased enum name.
        val response = service.getCellMeetings(
            cellId, page, pageSize, start.ifBlank { null }, end.ifBlank { null }, lead, host, type.name.lowercase()
        )
        if (!response.isSuccessful) throw HttpException(response)
        val body = response.body()
        // Paging is rebuilt from the requested page and size. The total comes from the body's
        // pagination count, or 0 when the body or count is missing. For example, page 2 of size 20
        // with a count of 45 gives PageMeta(2, 20, 45), and a missing object list becomes empty.
        Result.Success(KidsResponse(body?.objects.orEmpty(), PageMeta(page, pageSize, body?.pagination?.totalCount?.toLong() ?: 0L)))
    }

    /** Files the meeting's report, or with [edit] changes the one filed. */
    suspend fun reportCellMeeting(meetingId: Int, edit: Boolean, request: CellMeetingReportRequest): Result<CellMeetingResponse> = safeApiCall {
        // edit picks the update call, otherwise a new registration; both take the same request.
        val response = if (edit) service.updateCellMeeting(meetingId, request) else service.registerCellMeeting(meetingId, request)
        if (!response.isSuccessful) throw HttpException(response)
        // A success with no body throws NullPointerException inside the block.
        Result.Success(response.body()!!)
    }
}
