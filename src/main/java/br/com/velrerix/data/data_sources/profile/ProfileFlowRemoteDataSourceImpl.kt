/*
 * Wraps the member-document Retrofit service so that each call either returns the decoded response
 * body or throws. All four methods follow the same steps: call the service, throw HttpException
 * when the response is not successful, then unwrap the body with !!.
 */
package br.com.velrerix.data.data_sources.profile

import br.com.velrerix.data.network.model.profile.ProfileMemberDocumentRequest
import br.com.velrerix.data.network.service.MemberDocumentService
import retrofit2.HttpException

internal class ProfileFlowRemoteDataSourceImpl(
    private val memberDocumentService: MemberDocumentService
) : ProfileFlowRemoteDataSource {
    /**
     * A successful response with no body, such as a 204, still fails here, because !! throws a
     * NullPointerException instead of returning null.
     */
    override suspend fun postDocumentFile(body: ProfileMemberDocumentRequest) = memberDocumentService.postMemberDocument(body).apply {
        if (!isSuccessful) throw HttpException(this)
    }.body()!!

    override suspend fun patchDocumentFile(id: Int, body: ProfileMemberDocumentRequest) = memberDocumentService.patchMemberDocument(id, body).apply {
        if (!isSuccessful) throw HttpException(this)
    }.body()!!

    override suspend fun getFlows() = memberDocumentService.getFlows().apply {
        if (!isSuccessful) throw HttpException(this)
    }.body()!!

    override suspend fun getMemberDocuments(flowId: Int) = memberDocumentService.getMemberDocuments(flowId).apply {
        if (!isSuccessful) throw HttpException(this)
    }.body()!!
}
