package paging

import br.com.velrerix.data.network.model.base.PagedListResponse
import mapping.Mapper

/** Maps a backend page: its items with [itemListMapper], where it stands with [pagingStrategy]. */
class PagedListMapper<I, O>(
    private val pagingStrategy: PagingStrategy,
    private val itemListMapper: Mapper<List<I>, List<O>>,
) {
    fun mapPagedList(response: PagedListResponse<List<I>>): BasicPageResultWrapper<O> =
        BasicPageResultWrapper(itemListMapper.map(response.objects.orEmpty()), pagingStrategy.map(response.meta))
}
