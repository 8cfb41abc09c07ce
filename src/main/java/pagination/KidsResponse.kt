package pagination

/** A page of a list: its items and where the page stands among all of them. */
data class KidsResponse<T>(val items: List<T>, val paging: PageMeta)
