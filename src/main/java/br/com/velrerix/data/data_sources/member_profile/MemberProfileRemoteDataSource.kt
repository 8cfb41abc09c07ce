/*
 * Reads and updates the member's profile at a URL the caller supplies instead of a fixed path, and
 * sends disputes about it. Every field of MemberProfileResponse except id is nullable, so a record
 * with missing keys still decodes, and callers must handle each absent value. Snake_case keys
 * reach the camelCase properties through SerializedName.
 */
package br.com.velrerix.data.data_sources.member_profile

import br.com.velrerix.data.network.model.member_profile.ContestationRequest
import br.com.velrerix.data.network.model.member_profile.MemberProfileRequest
import br.com.velrerix.domain.model.member_profile.ProfilePendency
import br.com.velrerix.models.TertiaryGroup
import com.google.gson.annotations.SerializedName

interface MemberProfileRemoteDataSource {
    /**
     * Uses the same caller-supplied URL form as getMemberProfile, and the answer is decoded as a
     * full MemberProfileResponse.
     */
    suspend fun patchMemberProfile(url: String, request: MemberProfileRequest): MemberProfileResponse

    suspend fun getMemberProfile(url: String): MemberProfileResponse

    /**
     * The dispute has its own endpoint, and its answer carries a numeric id and an optional
     * message.
     */
    suspend fun sendContestation(request: ContestationRequest): ContestationResponse
}

/** The church received the member's dispute. */
data class ContestationResponse(val id: Int, val message: String?)

/** The member's record as the church keeps it. */
data class MemberProfileResponse(
    val id: Int,
    @SerializedName("full_name")
    val fullName: String?,
    val email: String?,
    val cpf: String?,
    val birthday: String?,
    val gender: String?,
    @SerializedName("mobile_phone")
    val mobilePhone: String?,
    @SerializedName("tertiary_group")
    val tertiaryGroup: TertiaryGroup?,
    @SerializedName("has_cell_info")
    val hasCellInfo: Boolean?,
    @SerializedName("profile_type")
    val profileType: String?,
    @SerializedName("pending_alteration")
    val pendingAlteration: ProfilePendency?,
)
