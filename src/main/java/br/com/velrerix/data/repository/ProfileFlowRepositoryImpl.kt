/*
 * Loads the profile sections as one flow emission after stamping each with its index, the section
 * count and the average progress. It also sends, changes and lists member documents inside
 * safeApiCall. Both document writes build the same request from a ProfileDocumentSubmit.
 */
package br.com.velrerix.data.repository

import br.com.velrerix.common.model.Result
import br.com.velrerix.data.data_sources.profile.ProfileFlowRemoteDataSource
import br.com.velrerix.data.network.model.profile.ProfileDocumentFileRequest
import br.com.velrerix.data.network.model.profile.ProfileMemberDocumentRequest
import br.com.velrerix.data.network.util.safeApiCall
import documentmodel.ProfileDocumentSubmit
import kotlinx.coroutines.flow.flow
import repository.ProfileFlowRepository

/** The sections in order, each knowing its place, their count and the profile's whole progress; the member's documents. */
class ProfileFlowRepositoryImpl(private val remoteDataSource: ProfileFlowRemoteDataSource) : ProfileFlowRepository {
    override fun getProfileFlow() = flow {
        val flows = remoteDataSource.getFlows().objects.orEmpty()
        // With sections at 20, 50 and 80 the total is 50. With no sections it is 1, rather than
        // the NaN that average() gives on an empty list.
        val total = if (flows.isEmpty()) 1f else flows.map { it.progress }.average().toFloat()
        // The response objects are changed in place, so the emitted list is the same list with
        // these fields set.
        flows.forEachIndexed { index, flow ->
            flow.position = index
            flow.totalSections = flows.size
            flow.totalProgress = total
        }
        emit(flows)
    }

    override suspend fun createDocument(document: ProfileDocumentSubmit) =
        safeApiCall { Result.Success(remoteDataSource.postDocumentFile(request(document))) }

    override suspend fun updateDocument(id: Int, document: ProfileDocumentSubmit) =
        safeApiCall { Result.Success(remoteDataSource.patchDocumentFile(id, request(document))) }

    override suspend fun getMemberDocuments(memberId: Int) =
        safeApiCall { Result.Success(remoteDataSource.getMemberDocuments(memberId).objects.orEmpty()) }

    /**
     * The file's type, mime type and content are nested as their own file request under the
     * document's name and owner.
     */
    private fun request(document: ProfileDocumentSubmit) = ProfileMemberDocumentRequest(
        document.name, document.ownerResourceUri,
        ProfileDocumentFileRequest(document.fileData.type, document.fileData.mimeTyme, document.fileData.fileContent),
    )
}
