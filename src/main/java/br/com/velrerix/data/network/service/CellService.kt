/*
 * Retrofit calls for a cell leader: cells, their meetings and reports, materials and members.
 * Every call is a suspend function that returns Response, so HTTP error codes do not throw;
 * callers check isSuccessful and the body, while network failures still throw. Ids vary in type
 * between Int, Long and String, so callers convert to match each signature.
 */
package br.com.velrerix.data.network.service

import br.com.velrerix.data.network.model.cell.CellDetailResponse
import br.com.velrerix.data.network.model.cell.CellMaterialResponse
import br.com.velrerix.data.network.model.cell.CellMemberProfileResponse
import br.com.velrerix.data.network.model.cell.CellMeetingReportRequest
import br.com.velrerix.data.network.model.cell.CellMeetingResponse
import br.com.velrerix.data.network.model.cell.CellResponse
import br.com.velrerix.models.BaseListResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import response.KidsResponse
import cellmanagement.CellMemberUpdateRequest

interface CellService {
    /**
     * The member's cells in a BaseListResponse.
     */
    @GET("api/cell/")
    suspend fun getCellList(): Response<BaseListResponse<CellResponse>>

    /**
     * Cancels a meeting; the body is a string map whose values may be null.
     */
    @POST("api/cell/meeting/{id}/cancel/")
    suspend fun cancelCellMeeting(@Path("id") meetingId: Int, @Body body: Map<String, String?>): Response<Unit>

    @GET("api/cell/{id}/meeting/")
    suspend fun getCellMeetings(
        @Path("id") cellId: Long,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("start") start: String?,
        @Query("end") end: String?,
        @Query("lead") lead: Boolean?,
        @Query("host") host: Boolean?,
        @Query("status") status: String
    ): Response<KidsResponse<CellMeetingResponse>>

    /**
     * Fetches a material at its resource URI; Retrofit resolves a relative URI against the base
     * URL.
     */
    @GET
    suspend fun getCellMaterial(@Url resourceUri: String): Response<CellMaterialResponse>

    /**
     * A cell's detail by its Int id.
     */
    @GET("api/cell/{id}/")
    suspend fun getCell(@Path("id") cellId: Int): Response<CellDetailResponse>

    /**
     * Posts a meeting's first report; updateCellMeeting sends the same body and answer type with
     * PUT.
     */
    @POST("api/cell/meeting/{id}/report/")
    suspend fun registerCellMeeting(@Path("id") meetingId: Int, @Body body: CellMeetingReportRequest): Response<CellMeetingResponse>

    /**
     * Replaces a meeting's report with PUT, using the same path as registerCellMeeting.
     */
    @PUT("api/cell/meeting/{id}/report/")
    suspend fun updateCellMeeting(@Path("id") meetingId: Int, @Body body: CellMeetingReportRequest): Response<CellMeetingResponse>

    /**
     * Searches members for a cell; the cell goes in as a String path id and again as a resource
     * URI, with limit and page as Longs.
     */
    @GET("api/cell/{id}/member_profile/")
    suspend fun getCellMemberProfiles(
        @Path("id") cellId: String,
        @Query("search") searchTerm: String,
        @Query("cell") cellResourceUri: String,
        @Query("limit") size: Long,
        @Query("page") page: Long,
        @Query("expand") expand: Int
    ): Response<BaseListResponse<CellMemberProfileResponse>>

    /**
     * A cell's materials for a period string.
     */
    @GET("api/cell/{id}/material/")
    suspend fun getCellMaterials(@Path("id") cellId: Long, @Query("period") period: String): Response<BaseListResponse<CellMaterialResponse>>

    /**
     * Updates a member of the cell with PUT.
     */
    @PUT("api/cell/{id}/member/")
    suspend fun updateCellMember(@Path("id") cellId: Int, @Body body: CellMemberUpdateRequest): Response<CellMemberProfileResponse>

    /**
     * Deletes a membership by the membership's id, not the member's.
     */
    @DELETE("api/cell/membership/{id}/")
    suspend fun deleteCellMembership(@Path("id") membershipId: Int): Response<Unit>

    /**
     * Adds a member from a string map body; the cell id here is a String.
     */
    @POST("api/cell/{id}/member/")
    suspend fun addCellMember(@Path("id") cellId: String, @Body body: Map<String, String>): Response<CellMemberProfileResponse>
}
