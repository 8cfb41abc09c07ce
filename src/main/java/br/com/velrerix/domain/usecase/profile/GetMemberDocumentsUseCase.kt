package br.com.velrerix.domain.usecase.profile

import repository.ProfileFlowRepository
import app.util.UserSession

/**
 * A use case or interactor responsible for retrieving all stored documents belonging to the
 * currently authenticated user.
 *
 * @param repository The repository used to fetch profile and document data.
 */
class GetMemberDocumentsUseCase(
    private val repository: ProfileFlowRepository
) {
    /**
     * Fetches the list of documents associated with the current active user session.
     *
     * This function parses the user's member ID from their resource URI and uses it
     * to query the repository for any attached documents.
     *
     * @return The documents of the current user.
     * @throws IllegalArgumentException If the current user session has no member resource URI.
     */
    suspend fun getMemberDocuments() = run {
        // The member id is the last path segment of the resource URI
        val memberId = requireNotNull(UserSession.instance.person?.memberResourceUri)
            .substringBeforeLast("/")
            .substringAfterLast("/")
            .toInt()

        // The URI is expected to end with a slash, so "/api/member/42/" yields 42; a non-numeric
        // segment makes toInt throw NumberFormatException before this call.
        repository.getMemberDocuments(memberId)
    }
}
