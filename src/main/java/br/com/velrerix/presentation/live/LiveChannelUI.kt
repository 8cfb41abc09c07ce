package br.com.velrerix.presentation.live

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A channel as the live home shows it: its name, whether it is on now, and the transmission on now. */
@Parcelize
data class LiveChannelUI(
    val id: Long,
    val name: String,
    val status: String,
    val liveId: Long?,
    val title: String?,
    val url: String?,
) : Parcelable
