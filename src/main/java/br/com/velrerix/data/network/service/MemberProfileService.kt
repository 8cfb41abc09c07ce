/*
 * Reads and updates the member's profile, addressed by uuid, and sends contestations. All three
 * return the raw Response.
 */
package br.com.velrerix.data.network.service

import br.com.velrerix.data.data_sources.member_profile.MemberProfileResponse
import br.com.velrerix.data.network.model.member_profile.ContestationRequest
import br.com.velrerix.data.data_sources.member_profile.ContestationResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

/** The member's record at the church. */
interface MemberProfileService {
    @GET("api/member/{uuid}/profile/")
    suspend fun getMemberProfile(@Path("uuid") uuid: String): Response<MemberProfileResponse>

    /**
     * The map is the whole body, so it holds only the fields the caller puts in it. Retrofit
     * URL-encodes the uuid in the path.
     */
    @PATCH("api/member/{uuid}/profile/")
    suspend fun updateMemberProfile(@Path("uuid") uuid: String, @Body hashMap: HashMap<String, Any?>): Response<MemberProfileResponse>

    @POST("api/member/contestation/")
    suspend fun sendContestation(@Body request: ContestationRequest): Response<ContestationResponse>
}
