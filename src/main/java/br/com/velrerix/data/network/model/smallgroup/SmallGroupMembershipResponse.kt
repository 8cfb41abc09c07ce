/*
 * A membership record parsed by Gson, with its small group nested as a SmallGroupResponse.
 */
package br.com.velrerix.data.network.model.smallgroup

import com.google.gson.annotations.SerializedName

data class SmallGroupMembershipResponse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("approved")
    val approved: Boolean,
    @SerializedName("small_group")
    val smallGroup: SmallGroupResponse,
    @SerializedName("resource_uri")
    val resourceUri: String
) {
    companion object {
        /**
         * Lists only approved and the group's name and description, not id or resource_uri.
         */
        const val fields = "approved,small_group{name,description}"
    }
}
