package paging

/** Where a page stands in its list: its first item's position, its size and the list's total. */
data class Pagination(val offset: Int = 0, val limit: Int = 0, val totalCount: Int = 0)

/** True while items remain after this page. */
fun Pagination.hasNextPage(): Boolean = offset + limit < totalCount

/** The items of one page and where the page stands. */
data class BasicPageResultWrapper<T>(val items: List<T>, val pagination: Pagination)
