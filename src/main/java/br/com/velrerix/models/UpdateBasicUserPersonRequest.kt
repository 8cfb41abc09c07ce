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
    constructor(oneSignalId: String?, user: RegisterBasicUser, userType: String?) :
        this(oneSignalId, null, null, null, user, userType)
}
