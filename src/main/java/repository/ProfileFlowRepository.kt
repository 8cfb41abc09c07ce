/*
 * Profile sections are read as a Flow. The document calls are suspend functions returning Result,
 * so their failures arrive as values. Create and update both take a ProfileDocumentSubmit and
 * return the document response. Update also needs the document's id, and listing needs the
 * member's id.
 */
package repository

import br.com.velrerix.common.model.Result
import br.com.velrerix.data.network.model.profile.ProfileMemberDocumentResponse
import br.com.velrerix.domain.model.profile.ProfileFlow
import documentmodel.ProfileDocumentSubmit
import kotlinx.coroutines.flow.Flow

/** The sections of the member's profile, each with its steps and how much of it is filled, and the member's documents. */
interface ProfileFlowRepository {
    fun getProfileFlow(): Flow<List<ProfileFlow>>

    suspend fun createDocument(document: ProfileDocumentSubmit): Result<ProfileMemberDocumentResponse>

    suspend fun updateDocument(id: Int, document: ProfileDocumentSubmit): Result<ProfileMemberDocumentResponse>

    suspend fun getMemberDocuments(memberId: Int): Result<List<ProfileMemberDocumentResponse>>
}
