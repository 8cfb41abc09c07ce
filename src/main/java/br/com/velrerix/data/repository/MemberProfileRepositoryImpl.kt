/*
 * Reads and patches the member profile, each as a cold flow that emits one Result from
 * safeApiCall. Both paths share profile(), which copies the response fields into a MemberProfile.
 */
package br.com.velrerix.data.repository

import app.util.UserSession
import br.com.velrerix.common.model.Result
import br.com.velrerix.data.data_sources.member_profile.MemberProfileRemoteDataSource
import br.com.velrerix.data.data_sources.member_profile.MemberProfileResponse
import br.com.velrerix.data.network.model.member_profile.MemberProfileRequest
import br.com.velrerix.data.network.util.safeApiCall
import br.com.velrerix.domain.model.member_profile.MemberProfile
import kotlinx.coroutines.flow.flow
import repositories.MemberProfileRepository

/** The logged-in member's record, found by the session's member address. */
class MemberProfileRepositoryImpl(private val remoteDataSource: MemberProfileRemoteDataSource) : MemberProfileRepository {
    override fun getMemberProfile() = flow<Result<MemberProfile>> {
        // With no session person the address is empty, and a trailing slash is trimmed, so 'a/b/'
        // becomes 'a/b'.
        val url = UserSession.getInstance().person?.memberResourceUri.orEmpty().trimEnd('/')
        emit(safeApiCall { Result.Success(profile(remoteDataSource.getMemberProfile(url))) })
    }

    override fun updateMemberProfile(memberId: String, values: Map<String, Any?>) = flow<Result<MemberProfile>> {
        // The values are copied into a new HashMap, so later changes to the caller's map do not
        // reach the request.
        emit(safeApiCall { Result.Success(profile(remoteDataSource.patchMemberProfile(memberId, MemberProfileRequest(HashMap(values))))) })
    }

    /**
     * profileType is wrapped in ProfileType only when present; a null stays null.
     */
    private fun profile(member: MemberProfileResponse) = MemberProfile(
        member.id, member.fullName, member.email, member.cpf, member.birthday, member.gender,
        member.mobilePhone, member.tertiaryGroup, member.hasCellInfo,
        member.profileType?.let(MemberProfile::ProfileType), member.pendingAlteration,
    )
}
