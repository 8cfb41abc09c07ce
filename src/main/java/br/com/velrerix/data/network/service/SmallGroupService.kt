/*
 * Pages through joinable groups and the member's memberships, joins a group by posting a map body,
 * and leaves by deleting a membership by id. All return the raw Response.
 */
package br.com.velrerix.data.network.service

import br.com.velrerix.data.network.model.base.PagedListResponse
import br.com.velrerix.data.network.model.smallgroup.SmallGroupMembershipResponse
import br.com.velrerix.data.network.model.smallgroup.SmallGroupResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SmallGroupService {
    /** The groups the member may ask to join, from position [page] on. */
    @GET("api/small-group/")
    suspend fun getSmallGroups(
        @Query("offset") page: Int,
        @Query("limit") pageSize: Int,
        @Query("search") search: String?,
    ): Response<PagedListResponse<List<SmallGroupResponse>>>

    /**
     * approved is non-null and always sent, so memberships with approved true and with approved
     * false come from separate calls.
     */
    @GET("api/small-group/membership/")
    suspend fun getMemberships(
        @Query("approved") approved: Boolean,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): Response<PagedListResponse<List<SmallGroupMembershipResponse>>>

    @POST("api/small-group/membership/")
    suspend fun associate(@Body body: Map<String, String>): Response<SmallGroupMembershipResponse>

    /**
     * The id goes under the membership path, so it names a membership, not a group; a success
     * carries no body.
     */
    @DELETE("api/small-group/membership/{id}/")
    suspend fun disassociate(@Path("id") id: Long): Response<Unit>
}
