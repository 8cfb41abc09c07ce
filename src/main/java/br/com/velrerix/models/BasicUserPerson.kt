/*
 * Mirrors the backend's member JSON for Gson: the SerializedName annotations map snake_case keys,
 * and unannotated fields use their own names. Every constructor field has a default, so a missing
 * key keeps null. photo, progress and pendencies are mutable so the app can update them in place.
 */
package br.com.velrerix.models

import com.google.gson.annotations.SerializedName

/** The logged-in member: the person and their account. */
data class BasicUserPerson(
    val id: Int? = null,
    @SerializedName("full_name")
    val fullName: String? = null,
    val email: String? = null,
    val cpf: String? = null,
    val phone: String? = null,
    @SerializedName("mobile_phone")
    val mobilePhone: String? = null,
    val gender: String? = null,
    val birthday: String? = null,
    val wedding: String? = null,
    val baptism: String? = null,
    var photo: String? = null,
    val user: User? = null,
    val group: Group? = null,
    @SerializedName("tertiary_group")
    val tertiaryGroup: TertiaryGroup? = null,
    @SerializedName("user_type")
    val userType: String? = null,
    @SerializedName("one_signal_id")
    val oneSignalId: String? = null,
    @SerializedName("was_user_validated")
    val wasUserValidated: Boolean? = null,
    @SerializedName("member_resource_uri")
    val memberResourceUri: String? = null,
    @SerializedName("resource_uri")
    val resourceUri: String? = null,
    val subgroup: SubGroup? = null,
    val location: Location? = null
) {
    /** The share of the profile flow the member has filled, from 0 to 1. */
    @JvmField
    var progress: Float? = null

    /**
     * Not a constructor field, so, like progress, it is left out of the data class's equals,
     * hashCode and copy.
     */
    var pendencies: br.com.velrerix.data.network.model.member_profile.ProfilePendencyResponse? = null

    /** The member's roles at the church: changing group warns who holds one. */
    @SerializedName("is_local_admin")
    val isLocalAdmin: Boolean = false

    /**
     * false unless the backend sends true; as body fields, these three are also ignored by equals
     * and copy.
     */
    @SerializedName("is_region_admin")
    val isRegionAdmin: Boolean = false

    @SerializedName("is_team_member")
    val isTeamMember: Boolean = false
}
