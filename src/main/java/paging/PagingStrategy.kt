/*
 * Turns the backend's page meta into a page position, either the light Pagination or the domain
 * PageMeta.
 */
package paging

import br.com.velrerix.data.network.model.base.PagedListResponse
import br.com.velrerix.domain.model.base.PageMeta
import mapping.Mapper

/** Reads where a page stands from the backend's page meta. */
class PagingStrategy : Mapper<PagedListResponse.Meta?, Pagination> {
    override fun map(input: PagedListResponse.Meta?): Pagination =
        Pagination(input?.offset ?: 0, input?.limit ?: 0, input?.totalCount ?: 0)

    /** A page's place in the whole list; a response without meta is the only page. */
    fun pageMeta(response: PagedListResponse<*>): PageMeta {
        val meta = response.meta
        val size = (response.objects as? List<*>)?.size?.toLong() ?: 0L
        // Missing fields fall back: with no meta and 5 objects, limit and total become 5 and
        // offset 0, while next stays null.
        return PageMeta(meta?.limit?.toLong() ?: size, meta?.next, meta?.offset?.toLong() ?: 0L, meta?.totalCount?.toLong() ?: size)
    }
}
