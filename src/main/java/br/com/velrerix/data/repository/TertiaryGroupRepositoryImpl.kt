/*
 * Searches tertiary groups inside safeApiCall. The term and cursor are mapped into a request, the
 * paged answer is mapped to inputs, and its page details are copied into the response's PageMeta.
 */
package br.com.velrerix.data.repository

import br.com.velrerix.common.model.Result
import br.com.velrerix.data.network.service.TertiaryGroupService
import br.com.velrerix.data.network.util.safeApiCall
import group.GroupLocalDataSourceImpl
import group.GroupRequestMapper
import group.GroupResponse
import group.GroupSearchRequest
import paging.PagedListMapper
import repositories.ReportRepository
import response.PageMeta
import response.TertiaryGroupSearchResponse
import tertiarygroup.TertiaryGroupSearchInput

class TertiaryGroupRepositoryImpl(
    private val service: TertiaryGroupService,
    private val pagedListMapper: PagedListMapper<GroupResponse, TertiaryGroupSearchInput>,
    private val localDataSource: GroupLocalDataSourceImpl,
    private val requestMapper: GroupRequestMapper,
) : ReportRepository {
    override suspend fun searchTertiaryGroups(term: String, after: PageMeta?) = safeApiCall {
        val response = service.searchTertiaryGroups(requestMapper.map(GroupSearchRequest(term, after)))
        val page = pagedListMapper.map(response)
        val meta = page.pageMeta
        Result.Success(
            TertiaryGroupSearchResponse(page.items, PageMeta(meta.limit.toInt(), meta.page.toInt(), meta.total.toInt(), meta.next))
        )
    }
}
