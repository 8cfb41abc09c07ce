package br.com.velrerix.data.network.service

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface CellService {
    @POST("api/cell/meeting/{id}/cancel/")
    suspend fun cancelCellMeeting(@Path("id") meetingId: Int, @Body body: Map<String, String?>): Response<Unit>
}
