package br.com.velrerix.data.network.model.journey

import com.google.gson.annotations.SerializedName

/** One stage of a member's trail, with the member's progress in it. */
data class JourneyStageResponse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String?,
    @SerializedName("responsible")
    val responsible: ResponsibleJourneyResponse?,
    @SerializedName("is_completed")
    val isCompleted: Boolean?,
    @SerializedName("completion_percentage")
    val completionPercentage: Int?,
    @SerializedName("abandonment_days")
    val abandonmentDays: Int?,
    @SerializedName("visible")
    val visible: Boolean?,
    @SerializedName("step_connections")
    val steps: List<JourneyStepResponse>?
)
