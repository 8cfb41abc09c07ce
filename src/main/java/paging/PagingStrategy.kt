package paging

import br.com.velrerix.data.network.model.base.PagedListResponse
import mapping.Mapper

/** Reads where a page stands from the backend's page meta. */
class PagingStrategy : Mapper<PagedListResponse.Meta?, Pagination> {
    override fun map(input: PagedListResponse.Meta?): Pagination =
        Pagination(input?.offset ?: 0, input?.limit ?: 0, input?.totalCount ?: 0)
}
