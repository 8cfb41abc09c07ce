package br.com.velrerix.data.network.service

import br.com.velrerix.data.network.model.cell.CellResponse
import br.com.velrerix.models.BaseListResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface CellService {
    @GET("api/cell/")
    suspend fun getCellList(): Response<BaseListResponse<CellResponse>>

    @POST("api/cell/meeting/{id}/cancel/")
    suspend fun cancelCellMeeting(@Path("id") meetingId: Int, @Body body: Map<String, String?>): Response<Unit>
}
