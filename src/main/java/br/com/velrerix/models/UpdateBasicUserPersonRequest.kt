/*
 * Profile update body. The primary constructor carries the fields every update has. The other
 * person fields live in mutable body properties that start null and are filled only by the long
 * constructor. The account-only constructor leaves all of them null.
 */
package br.com.velrerix.models

import com.google.gson.annotations.SerializedName

/** The changes to the member's record (person and account); what is null is left as it is. */
class UpdateBasicUserPersonRequest(
    @SerializedName("one_signal_id")
    val oneSignalId: String?,
    val cpf: String?,
    val subgroup: String?,
    @SerializedName("mobile_phone")
    val mobilePhone: String?,
    val user: RegisterBasicUser,
    @SerializedName("user_type")
    val userType: String?
) {
    /**
     * For account-only changes: cpf, subgroup, mobile phone and every body property stay null.
     */
    constructor(oneSignalId: String?, user: RegisterBasicUser, userType: String?) :
        this(oneSignalId, null, null, null, user, userType)

    /** The personal data form: dates as "yyyy-MM-dd", the groups as their addresses. */
    constructor(
        mobilePhone: String?, phone: String?, birthday: String?, gender: String?, group: String?, tertiaryGroup: String?,
        photo: Photo?, user: RegisterBasicUser, userType: String?, cpf: String?, wedding: String?, baptism: String?,
        location: LocationUpdateRequest?
    ) : this(null, cpf, null, mobilePhone, user, userType) {
        // Safe to assign here because the body's null initializers ran during the delegated
        // primary constructor, before this block.
        this.phone = phone
        this.birthday = birthday
        this.gender = gender
        this.group = group
        this.tertiaryGroup = tertiaryGroup
        this.photo = photo
        this.wedding = wedding
        this.baptism = baptism
        this.location = location
    }

    /**
     * These are not primary-constructor parameters, so they stay null unless the long constructor
     * or a caller sets them.
     */
    var phone: String? = null
    var birthday: String? = null
    var gender: String? = null
    var group: String? = null
    @SerializedName("tertiary_group")
    var tertiaryGroup: String? = null
    var photo: Photo? = null
    var wedding: String? = null
    var baptism: String? = null
    var location: LocationUpdateRequest? = null
}
