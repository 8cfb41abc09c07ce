/*
 * A search page of groups together with its PageMeta, plus extensions that derive the page number
 * and page count. For example, limit 20, offset 40 and total 45 give page 3 of 3. A limit of 0
 * counts as one page.
 */
package response

import tertiarygroup.TertiaryGroupSearchInput

/** A page of the groups found and where it stands in the whole search. */
class TertiaryGroupSearchResponse(private val groups: List<TertiaryGroupSearchInput>, private val meta: PageMeta) {
    fun items() = groups

    fun pageMeta() = meta
}

/** The number of this page, from 1. */
val PageMeta.currentPage: Int get() = if (limit == 0) 1 else offset / limit + 1

/** How many pages the whole list has. */
val PageMeta.pageCount: Int get() = if (limit == 0) 1 else (totalCount + limit - 1) / limit
