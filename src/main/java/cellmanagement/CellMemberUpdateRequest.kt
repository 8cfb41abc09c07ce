package cellmanagement

import com.google.gson.annotations.SerializedName

/** A change to a member of the cell: whether the member accepted Jesus. */
class CellMemberUpdateRequest(val membership: Int, @SerializedName("accepted_jesus") val acceptedJesus: Boolean)
