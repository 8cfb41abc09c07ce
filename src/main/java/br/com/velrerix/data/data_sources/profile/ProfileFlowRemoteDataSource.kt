/*
 * Uploads a member's document file with post, replaces one by its numeric id with patch, lists the
 * profile flows, and lists the documents of one flow. Uploads and listed documents share the
 * ProfileMemberDocumentResponse type.
 */
package br.com.velrerix.data.data_sources.profile

import br.com.velrerix.data.network.model.profile.ProfileMemberDocumentRequest
import br.com.velrerix.data.network.model.profile.ProfileMemberDocumentResponse
import br.com.velrerix.domain.model.profile.ProfileFlow
import br.com.velrerix.models.BaseListResponse

interface ProfileFlowRemoteDataSource {
    suspend fun postDocumentFile(body: ProfileMemberDocumentRequest): ProfileMemberDocumentResponse

    suspend fun patchDocumentFile(id: Int, body: ProfileMemberDocumentRequest): ProfileMemberDocumentResponse

    suspend fun getFlows(): BaseListResponse<ProfileFlow>

    suspend fun getMemberDocuments(flowId: Int): BaseListResponse<ProfileMemberDocumentResponse>
}
