/*
 * A sermon and its optional media. preachSeries holds the series' Int id, not the series itself,
 * and downloads embeds the attached files as DownloadResponse.
 */
package br.com.velrerix.data.network.model.preach

import br.com.velrerix.data.network.model.download.DownloadResponse
import com.google.gson.annotations.SerializedName

data class PreachResponse(
    val id: Int,
    val title: String?,
    val preacher: String? = null,
    val image: String? = null,
    val text: String? = null,
    val audio: String? = null,
    val video: String? = null,
    @SerializedName("preach_series")
    val preachSeries: Int? = null,
    val downloads: List<DownloadResponse>? = null
)
