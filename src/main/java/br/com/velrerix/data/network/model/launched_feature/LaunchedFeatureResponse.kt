/*
 * Holds one feature record parsed by Gson from JSON, each SerializedName giving its key (image
 * reads image_cover); only id is non-nullable, so every other field may be null.
 */
package br.com.velrerix.data.network.model.launched_feature

import com.google.gson.annotations.SerializedName

data class LaunchedFeatureResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String?,
    @SerializedName("image_cover")
    val image: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("version")
    val version: Int?,
    @SerializedName("since_date")
    val sinceDate: String?,
    @SerializedName("url_redirect")
    val urlRedirect: String?,
    @SerializedName("resource_uri")
    val resourceUri: String?
)
