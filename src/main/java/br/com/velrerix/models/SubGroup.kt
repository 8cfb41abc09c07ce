package br.com.velrerix.models

import com.google.gson.annotations.SerializedName

/** The church (subgroup) this app belongs to. */
data class SubGroup(
    val id: Int? = null,
    val name: String? = null,
    val group: String? = null,
    @SerializedName("resource_uri")
    val resourceUri: String? = null,
    @SerializedName("onesignal_app_id")
    val onesignalAppId: String? = null,
    /** How many groups the church has, and the address of the one where visitors go. */
    @SerializedName("total_tertiary_groups")
    val totalTertiaryGroups: Int = 0,
    @SerializedName("visitors_group")
    val visitorsGroup: String? = null
)
