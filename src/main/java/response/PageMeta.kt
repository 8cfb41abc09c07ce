package response

import com.google.gson.annotations.SerializedName

/** Where a page of a list stands: its size, where it starts, the total, and the next page's address (null on the last). */
data class PageMeta(
    val limit: Int = 0,
    val offset: Int = 0,
    @SerializedName("total_count")
    val totalCount: Int = 0,
    val next: String? = null
)
