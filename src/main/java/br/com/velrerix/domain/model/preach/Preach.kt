package br.com.velrerix.domain.model.preach

import android.os.Parcelable
import br.com.velrerix.domain.model.download.Download
import kotlinx.parcelize.Parcelize

/**
 * A preach: its text, and its audio (a SoundCloud stream) and video (a YouTube address) when it has them, and the
 * church's files related to it.
 */
@Parcelize
data class Preach(
    val id: Int,
    val title: String,
    val preacher: String? = null,
    val image: String? = null,
    val text: String? = null,
    val audio: String? = null,
    val video: String? = null,
    val preachSeriesId: Int? = null,
    val downloads: List<Download> = emptyList()
) : Parcelable
