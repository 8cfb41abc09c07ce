/*
 * The defaults give an empty page with limit, offset and total all zero.
 */
package paging

/** A page of a list and where it stands in the whole list. */
data class PagedList<T>(val items: List<T> = emptyList(), val paging: PageInfo = PageInfo())

data class PageInfo(val limit: Int = 0, val offset: Int = 0, val total: Long = 0)
