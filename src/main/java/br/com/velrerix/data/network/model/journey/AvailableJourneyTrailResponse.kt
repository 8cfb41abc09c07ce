/*
 * Carries one available journey trail parsed by Gson, with snake_case JSON keys mapped to
 * camelCase properties; it implements Serializable for use with java.io serialization.
 */
package br.com.velrerix.data.network.model.journey

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only id and resourceUri are non-nullable, so callers must handle null in the other seven fields;
 * as a plain class without overrides, equality is by identity.
 */
class AvailableJourneyTrailResponse(

    @SerializedName("id")
    val id: Long,

    @SerializedName("name")
    val name: String?,

    @SerializedName("regional")
    val regional: Int?,

    @SerializedName("resource_uri")
    val resourceUri: String,

    @SerializedName("subgroup")
    val subgroup: Int?,

    @SerializedName("tertiarygroup")
    val tertiaryGroup: Int?,

    @SerializedName("thumbnail")
    val thumbnail: String?,

    @SerializedName("total_stages")
    val totalStages: Int?,

    @SerializedName("description")
    val description: String?

) : Serializable
