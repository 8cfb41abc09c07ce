package br.com.velrerix.data.network.model.journey

import com.google.gson.annotations.SerializedName

/** One step of a stage of a member's trail, done or not. */
data class JourneyStepResponse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("is_completed")
    val isCompleted: Boolean?
)
