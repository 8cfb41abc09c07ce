/*
 * An access token read from the access_token key.
 */
package br.com.velrerix.data.network.model.preach

import com.google.gson.annotations.SerializedName

data class SoundcloudAccessTokenResponse(
    @SerializedName("access_token")
    val accessToken: String
)
