/*
 * Reads the profile flows, lists the member's documents for one flow by its id, and creates or
 * updates a document. Every call returns the raw Response.
 */
package br.com.velrerix.data.network.service

import br.com.velrerix.data.network.model.profile.ProfileMemberDocumentRequest
import br.com.velrerix.data.network.model.profile.ProfileMemberDocumentResponse
import br.com.velrerix.domain.model.profile.ProfileFlow
import br.com.velrerix.models.BaseListResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The sections of the member's profile and the documents the member sends with them. */
interface MemberDocumentService {
    @POST("api/member/document/")
    suspend fun postMemberDocument(@Body body: ProfileMemberDocumentRequest): Response<ProfileMemberDocumentResponse>

    /**
     * Creating and updating use the same request type; the id in the path names the document
     * already on the server.
     */
    @PATCH("api/member/document/{id}/")
    suspend fun patchMemberDocument(@Path("id") id: Int, @Body body: ProfileMemberDocumentRequest): Response<ProfileMemberDocumentResponse>

    @GET("api/member/profile-flow/")
    suspend fun getFlows(): Response<BaseListResponse<ProfileFlow>>

    /**
     * flowId is non-null and always sent, so each call lists the documents of one flow only.
     */
    @GET("api/member/document/")
    suspend fun getMemberDocuments(@Query("flow") flowId: Int): Response<BaseListResponse<ProfileMemberDocumentResponse>>
}
