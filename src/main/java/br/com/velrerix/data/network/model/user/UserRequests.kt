/*
 * Request bodies for changing the member: a photo part, a map of basic fields, both wrapped in one
 * body, and a lone token.
 */
package br.com.velrerix.data.network.model.user

import com.google.gson.annotations.SerializedName

/** The member's basic data to change, field by field. */
data class BasicUserPersonBasicInfoRequest(val hashMap: HashMap<String, Any?>)

/**
 * The photo part: its URI, which may be null, whether to replace the photo, and its content length
 * as a Long.
 */
data class BasicUserPhotoRequest(
    val uri: String?,
    @SerializedName("update_photo")
    val updatePhoto: Boolean,
    @SerializedName("content_length")
    val contentLength: Long
)

/** A change of the member: the photo, the basic data, or both. */
data class BasicUserPersonRequest(
    val photo: BasicUserPhotoRequest?,
    @SerializedName("basic_info")
    val basicInfo: BasicUserPersonBasicInfoRequest?
)

/**
 * A body that holds only a token string.
 */
data class TokenRequest(val token: String)
