/*
 * A small group. Every field is nullable with a default, so Gson leaves an absent key null. The
 * explicit @SerializedName names match the property names.
 */
package br.com.velrerix.data.network.model.smallgroup

import com.google.gson.annotations.SerializedName

data class SmallGroupResponse(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("resource_uri")
    val resourceUri: String? = null,
)
