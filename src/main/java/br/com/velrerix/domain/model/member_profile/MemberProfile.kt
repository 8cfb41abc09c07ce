/*
 * Holds the member's record as read for the profile flow.
 */
package br.com.velrerix.domain.model.member_profile

import br.com.velrerix.models.TertiaryGroup

/** The member's record as the church keeps it; a profile step reads its value by the step's key. */
data class MemberProfile(
    val id: Int,
    val full_name: String?,
    val email: String?,
    val cpf: String?,
    val birthday: String?,
    val gender: String?,
    val mobile_phone: String?,
    val tertiaryGroup: TertiaryGroup?,
    val has_cell_info: Boolean?,
    val profile_type_obj: ProfileType?,
    val pending_alteration: ProfilePendency?,
) {
    /** The member's type in the church (member, visitor...). */
    data class ProfileType(val value: String)

    /**
     * Returns the field named by a profile step's key, matching the backend's snake_case names;
     * any other key, including the nested group, type and pendency fields, gives null. For
     * example, "email" returns email and "phone" returns null.
     */
    fun getValueFrom(key: String): Any? = when (key) {
        "full_name" -> full_name
        "email" -> email
        "cpf" -> cpf
        "birthday" -> birthday
        "gender" -> gender
        "mobile_phone" -> mobile_phone
        else -> null
    }
}
