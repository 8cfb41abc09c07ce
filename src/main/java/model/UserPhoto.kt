package model

/** A photo the member chose for the profile. */
data class UserPhoto(
    val uri: String?,
    val updatePhoto: Boolean,
    val contentLength: Long
)
