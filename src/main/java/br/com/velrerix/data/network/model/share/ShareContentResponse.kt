package br.com.velrerix.data.network.model.share

import com.google.gson.annotations.SerializedName

/** The share the backend recorded, with the address to send. */
class ShareContentResponse(
    @SerializedName("content_id")
    val contentId: Int? = null,
    @SerializedName("share_url")
    val shareUrl: String? = null,
    val section: String = "",
    val subgroup: String? = null,
    @SerializedName("content_name")
    val contentName: String? = null
)
