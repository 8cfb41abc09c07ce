/*
 * Credentials sent to sign in, with an optional device token.
 */
package br.com.velrerix.models

import com.google.gson.annotations.SerializedName

data class LoginRequest(
    val login: String,
    val password: String,
    @SerializedName("device_token")
    val deviceToken: String?
)
