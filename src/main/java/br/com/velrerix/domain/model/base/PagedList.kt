package br.com.velrerix.domain.model.base

/** A page of a list: its items and where it stands in the whole list. */
data class PagedList<T>(
    val pageMeta: PageMeta,
    val items: List<T>
)

/** Page size, the next page's address (null on the last page), the offset of this page and the total count. */
data class PageMeta(
    val limit: Long,
    val next: String?,
    val page: Long,
    val total: Long
)

/** True while the list goes on after this page. */
fun PageMeta.hasNextPage(): Boolean = next != null

/** The offset of the page after this one. */
fun PageMeta.nextPage(): Long = page + limit

/** The offset to ask for next: the first page's 0 while nothing is loaded, then the page after this one. */
fun PageMeta.pageNumber(): Long = nextPage()
