/*
 * News items and their categories as read from the backend. Only the ids are required; the other
 * fields may be null.
 */
package br.com.velrerix.models

import com.google.gson.annotations.SerializedName

/** A news item the church publishes; [smallGroups] names the small groups it is for. */
data class News(
    val id: Int,
    val title: String?,
    val subtitle: String?,
    @SerializedName("image_cover")
    val image: String?,
    val content: String?,
    @SerializedName("small_groups")
    val smallGroups: List<String>?,
)

data class NewsCategory(val id: Long, val name: String?)
