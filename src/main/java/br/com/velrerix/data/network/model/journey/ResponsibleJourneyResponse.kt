/*
 * Gson maps an object with id, name and resource_uri keys into this Serializable class, where only
 * name may be null.
 */
package br.com.velrerix.data.network.model.journey

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ResponsibleJourneyResponse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String?,
    @SerializedName("resource_uri")
    val resourceUri: String
) : Serializable
