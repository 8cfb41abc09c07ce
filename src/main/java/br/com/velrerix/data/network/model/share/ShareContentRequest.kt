package br.com.velrerix.data.network.model.share

import com.google.gson.annotations.SerializedName

/** What the member shares: the section of the app and, in it, the content. */
class ShareContentRequest(
    @SerializedName("content_id")
    val contentId: Int?,
    val section: String
)
