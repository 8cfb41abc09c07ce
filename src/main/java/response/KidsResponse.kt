package response

import com.google.gson.annotations.SerializedName

/** A page of a list that the backend returns: its items and where the page stands. */
data class KidsResponse<T>(
    val objects: List<T> = emptyList(),
    @SerializedName("meta")
    val pagination: PageMeta? = null
)
