package br.com.velrerix.data.network.model.cell

import com.google.gson.annotations.SerializedName

/** A meeting of a cell, as the backend sends it: reported, canceled (and why) or pending. */
data class CellMeetingResponse(
    val id: Int,
    val cell: Long = 0,
    val date: String,
    val reported: Boolean = false,
    val canceled: Boolean = false,
    @SerializedName("cancel_reason") val cancelReason: String? = null,
    @SerializedName("cancel_reason_text") val cancelReasonText: String? = null,
    val present: List<String>? = null,
    val visitors: Int = 0,
    val observation: String? = null,
    val absent: List<String>? = null,
    val subject: String? = null,
    val material: CellMaterialResponse? = null
)

/** A cell material (a PDF): its title, where it is downloaded from, its own address and the date of its week. */
data class CellMaterialResponse(
    val id: Long, val title: String, val url: String?, @SerializedName("resource_uri") val resourceUri: String, val date: String? = null
)

/** A cell with the names of its members, and each one's membership of the cell. */
data class CellDetailResponse(
    val id: Int, val name: String, val members: List<String>? = null, val memberships: List<CellMemberProfileResponse>? = null
)

/** A meeting's report: who of the cell came, how many visitors, and the leader's note. */
data class CellMeetingReportRequest(val present: List<String>, val visitors: Int, val observation: String)
