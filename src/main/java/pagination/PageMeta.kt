/*
 * Page counts from 1: page 2, size 20, total 45 gives 40 < 45, so hasNext.
 */
package pagination

/** Which page this is, its size, and the total of items over all pages. */
data class PageMeta(val page: Int = 1, val size: Int = 20, val total: Long = 0) {
    val hasNext: Boolean get() = page.toLong() * size < total
}
