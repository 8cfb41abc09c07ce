package paging

import br.com.velrerix.data.network.model.base.PagedListResponse
import br.com.velrerix.domain.model.base.PageMeta

/** Reads a page's place in the whole list from the response's meta; a response without it is the only page. */
class PagingStrategy {
    fun pageMeta(response: PagedListResponse<*>): PageMeta {
        val meta = response.meta
        val size = (response.objects as? List<*>)?.size?.toLong() ?: 0L
        return PageMeta(meta?.limit ?: size, meta?.next, meta?.offset ?: 0L, meta?.totalCount ?: size)
    }
}
