package br.com.velrerix.data.network.model.cell

/** A cell the member leads, as the backend sends it. */
data class CellResponse(
    val id: Int,
    val name: String,
    val members: Int,
    @com.google.gson.annotations.SerializedName("resource_uri") val resourceUri: String? = null
)

/** A member of the church as the cell's member search finds them. */
data class CellMemberProfileResponse(val id: Int, val name: String)
