package br.com.velrerix.data.network.model.member_profile

import com.google.gson.annotations.SerializedName

/** The member's fields to change, by key. */
data class MemberProfileRequest(val hashMap: HashMap<String, Any?>)

/** The member disputes the data the church holds: which member and why. */
data class ContestationRequest(
    @SerializedName("member")
    val memberResourceUri: String,
    val message: String,
)
