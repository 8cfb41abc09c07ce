package paging

import br.com.velrerix.data.network.model.base.PagedListResponse
import br.com.velrerix.domain.model.base.PagedList
import mapper.Mapper

/** Maps a page of responses into a page of the app's items, keeping its place in the whole list. */
class PagedListMapper<I, O>(
    private val pagingStrategy: PagingStrategy,
    private val itemListMapper: Mapper<List<I>, List<O>>
) : Mapper<PagedListResponse<List<I>>, PagedList<O>> {
    override fun map(input: PagedListResponse<List<I>>): PagedList<O> =
        PagedList(pagingStrategy.pageMeta(input), itemListMapper.map(input.objects.orEmpty()))
}
