/*
 * Gson shapes for church files, their categories and folders. A folder page pairs sub-folders with
 * files and reuses the shared PagedListResponse.Meta for paging. Every field has a default, so
 * Kotlin gives these classes a no-argument constructor; Gson then keeps the defaults, such as 0 or
 * null, for keys the backend omits.
 */
package br.com.velrerix.data.network.model.download

import br.com.velrerix.data.network.model.base.PagedListResponse
import com.google.gson.annotations.SerializedName

/** A church file as the backend gives it; a plan-limited answer (to a count) carries the member's plans that unlock it. */
data class DownloadResponse(
    val id: Int = 0,
    val title: String? = null,
    val description: String? = null,
    val file: String? = null,
    val type: String? = null,
    @SerializedName("downloads_count")
    val downloadsCount: Int = 0,
    val categories: List<Int>? = null,
    val subscriptions: List<DownloadSubscriptionResponse>? = null
)

/** A member's plan and the downloads it has left. */
data class DownloadSubscriptionResponse(val id: Int = 0, val name: String? = null, val remaining: Int = 0)

/**
 * A file category; DownloadResponse.categories holds Int ids of the same type as this id.
 */
data class DownloadCategoryResponse(val id: Int = 0, val name: String? = null)

/**
 * A folder; its id is a Long, whereas file ids are Int.
 */
data class DownloadFolderResponse(val id: Long = 0, val name: String? = null)

/** A page of a folder (the root when none): its sub-folders and its files. */
data class DownloadFolderContentResponse(
    val meta: PagedListResponse.Meta? = null,
    val folders: List<DownloadFolderResponse>? = null,
    val objects: List<DownloadResponse>? = null
)
