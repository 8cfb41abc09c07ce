/*
 * Holds one journey trail record as Gson reads it from JSON, binding each property to its
 * snake_case key through @SerializedName, with the nested stage connections and trail read into
 * their own response types.
 */
package br.com.velrerix.data.network.model.journey

import com.google.gson.annotations.SerializedName

/**
 * Only id and resourceUri are declared non-null, so callers must allow for any flag, percentage or
 * timestamp being absent. The key stage_connections is read into journeyStage, and the time_of_*
 * values stay raw strings.
 */
data class JourneyTrailDetailResponse(
    @SerializedName("abandon_type")
    val abandonType: String?,
    @SerializedName("abandoned_stage")
    val abandonedStage: String?,
    @SerializedName("can_delete")
    val canDelete: Boolean?,
    @SerializedName("can_update")
    val canUpdate: Boolean?,
    @SerializedName("completion_percentage")
    val completionPercentage: Int?,
    @SerializedName("has_abandoned")
    val hasAbandoned: Boolean?,
    @SerializedName("id")
    val id: Long,
    @SerializedName("is_completed")
    val isCompleted: Boolean?,
    @SerializedName("member")
    val member: String?,
    @SerializedName("member_name")
    val memberName: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("read_only")
    val readOnly: Boolean?,
    @SerializedName("resource_uri")
    val resourceUri: String,
    @SerializedName("stage_connections")
    val journeyStage: List<JourneyStageResponse>?,
    @SerializedName("time_of_abandon")
    val timeOfAbandon: String?,
    @SerializedName("time_of_completion")
    val timeOfCompletion: String?,
    @SerializedName("time_of_start")
    val timeOfStart: String?,
    @SerializedName("trail")
    val trail: TrailResponse?,
    @SerializedName("user_can_conclude_steps")
    val userCanConcludeSteps: Boolean?
)
