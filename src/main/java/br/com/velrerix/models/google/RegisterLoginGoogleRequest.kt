/*
 * Gson body for Google sign-up: ID token with name, phone, group and OneSignal ID, each nullable,
 * written under the JSON keys in its annotations.
 */
package br.com.velrerix.models.google

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RegisterLoginGoogleRequest(
    @SerializedName("id_token")
    val idToken: String?,
    @SerializedName("full_name")
    val name: String?,
    @SerializedName("mobile_phone")
    val mobilePhone: String?,
    @SerializedName("tertiarygroup")
    val tertiaryGroup: String?,
    @SerializedName("onesignal_id")
    val oneSignalId: String?,
) : Serializable
