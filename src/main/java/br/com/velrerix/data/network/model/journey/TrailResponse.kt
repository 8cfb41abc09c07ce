/*
 * Gson maps a trail object into this Serializable class. It is the type that
 * JourneyTrailDetailResponse's trail property is read into.
 */
package br.com.velrerix.data.network.model.journey

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Unlike the flags in the journey detail, inOrder is declared non-nullable.
 */
data class TrailResponse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String?,
    @SerializedName("in_order")
    val inOrder: Boolean,
    @SerializedName("resource_uri")
    val resourceUri: String,
    @SerializedName("thumbnail")
    val thumbnail: String?
) : Serializable
