/*
 * Gson request body carrying a Google ID token as id_token.
 */
package br.com.velrerix.models.google

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LoginGoogleRequest(
    @SerializedName("id_token")
    val idToken: String?,
) : Serializable
