package br.com.velrerix.data.data_sources.cell

import br.com.velrerix.common.model.Result
import br.com.velrerix.data.network.service.CellService
import br.com.velrerix.data.network.util.safeApiCall
import retrofit2.HttpException

class CellMeetingRemoteDataSourceImpl(private val service: CellService) {

    suspend fun cancelCellMeeting(meetingId: Int, reason: String?, reasonText: String?): Result<Unit> = safeApiCall {
        val response = service.cancelCellMeeting(meetingId, mapOf("reason" to reason, "reason_text" to reasonText))
        if (!response.isSuccessful) throw HttpException(response)
        Result.Success(Unit)
    }
}
