/*
 * Models each step of a paged list; loading, content and errors are tagged with whether they
 * concern the first page or a later one.
 */
package br.com.velrerix.presentation.model

/** Where a list loaded page by page stands: loading a page, its items so far, nothing found, or a failed page. */
sealed class PagedListStateUI<out T> {
    enum class PageType { FIRST, NEXT }

    data class Loading(val pageType: PageType) : PagedListStateUI<Nothing>()

    data class Content<T>(val itens: List<T>, val pageInfo: PageInfo, val pageType: PageType) : PagedListStateUI<T>()

    data class Empty(val message: String) : PagedListStateUI<Nothing>()

    data class Error(val message: String, val pageType: PageType) : PagedListStateUI<Nothing>()

    /** The page shown last, the number of items in all pages and the number of pages. */
    data class PageInfo(val currentPage: Int, val totalCount: Int, val pageCount: Int) {
        /**
         * Page 2 of 3 has a next page; page 3 of 3 does not.
         */
        fun hasNextPage() = currentPage < pageCount
    }
}
