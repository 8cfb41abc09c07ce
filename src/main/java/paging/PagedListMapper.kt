/*
 * Builds the app's page from a backend page: the items go through itemListMapper, with a null
 * objects list mapped as empty, and the page's position comes from pagingStrategy.
 */
package paging

import br.com.velrerix.data.network.model.base.PagedListResponse
import br.com.velrerix.domain.model.base.PagedList
import mapper.Mapper

/** Maps a backend page: its items with [itemListMapper], where it stands with [pagingStrategy]. */
class PagedListMapper<I, O>(
    private val pagingStrategy: PagingStrategy,
    private val itemListMapper: Mapper<List<I>, List<O>>,
) : Mapper<PagedListResponse<List<I>>, PagedList<O>> {
    override fun map(input: PagedListResponse<List<I>>): PagedList<O> =
        PagedList(pagingStrategy.pageMeta(input), itemListMapper.map(input.objects.orEmpty()))

    /**
     * The same items, but the position is a Pagination read from meta alone, so missing meta gives
     * zeros, for which hasNextPage is false.
     */
    fun mapPagedList(response: PagedListResponse<List<I>>): BasicPageResultWrapper<O> =
        BasicPageResultWrapper(itemListMapper.map(response.objects.orEmpty()), pagingStrategy.map(response.meta))
}
