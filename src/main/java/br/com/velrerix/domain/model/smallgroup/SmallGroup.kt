package br.com.velrerix.domain.model.smallgroup

import com.google.gson.annotations.SerializedName

/** A small group of the church that members may join. */
data class SmallGroup(
    val id: Long?,
    val name: String,
    val description: String?,
    @SerializedName("resource_uri")
    val resourceUri: String?,
)
