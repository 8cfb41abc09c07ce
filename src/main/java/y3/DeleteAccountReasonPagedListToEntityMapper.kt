/*
 * Generic over input and output item types and keeps no state, so one instance can map any number
 * of pages.
 */
package y3

import br.com.velrerix.data.network.model.kids.PageResponse
import o3.Mapper
import paging.PageInfo
import paging.PagedList

/** Maps a page of responses into a page of entities, each item through the given mapper. */
class DeleteAccountReasonPagedListToEntityMapper<I, O>(private val itemMapper: Mapper<I, O>) :
    Mapper<PageResponse<I>, PagedList<O>> {
    /**
     * A null objects list gives no items. Without meta, limit and offset are 0 and total falls
     * back to the item count, so 5 items and no meta give total 5.
     */
    override fun map(input: PageResponse<I>): PagedList<O> = PagedList(
        items = input.objects.orEmpty().map(itemMapper::map),
        paging = PageInfo(
            limit = input.meta?.limit ?: 0,
            offset = input.meta?.offset ?: 0,
            total = input.meta?.totalCount ?: input.objects.orEmpty().size.toLong(),
        ),
    )
}
