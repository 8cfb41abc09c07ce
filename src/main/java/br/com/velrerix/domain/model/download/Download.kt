/*
 * Models the church's downloadable files and the member's plans that may limit them, plus plain
 * category and home-folder records. Download and DownloadSubscription are Parcelable so they can
 * pass between screens.
 */
package br.com.velrerix.domain.model.download

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A church file; one limited by the member's plans carries only its id and the plans that unlock it. */
@Parcelize
data class Download(
    val id: Int,
    val title: String? = null,
    val description: String? = null,
    val url: String? = null,
    val type: DownloadType = DownloadType.FILE,
    val downloadsCount: Int = 0,
    val categories: List<Int> = emptyList(),
    val subscriptionsList: List<DownloadSubscription> = emptyList()
) : Parcelable {
    /**
     * True when the download lists any plan; an empty list means no plan limits the file.
     */
    fun isSubscriptionLimited() = subscriptionsList.isNotEmpty()
}

/** A member's plan and the downloads it has left. */
@Parcelize
data class DownloadSubscription(val id: Int, val name: String, val remaining: Int) : Parcelable

data class DownloadCategory(val id: Int, val name: String)

data class DownloadFolderHome(val id: Long, val name: String)
