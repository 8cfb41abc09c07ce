package br.com.velrerix.domain.model.smallgroup

import com.google.gson.annotations.SerializedName

/** A small group of the church. */
data class SmallGroup(
    val id: Int? = null,
    val name: String? = null,
    val description: String? = null,
    @SerializedName("resource_uri")
    val resourceUri: String? = null
)
