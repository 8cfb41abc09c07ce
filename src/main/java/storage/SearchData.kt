package storage

/** A search as the device keeps it. */
data class SearchData(
    val query: String,
    val type: String,
    val filter: String? = null
)
