/*
 * Returns the decoded page directly, so a non-2xx status throws HttpException. Each map entry
 * becomes one query parameter of the search.
 */
package br.com.velrerix.data.network.service

import br.com.velrerix.data.network.model.base.PagedListResponse
import group.GroupResponse
import retrofit2.http.GET
import retrofit2.http.QueryMap

/** The groups (tertiary groups) members belong to, under the churches. */
interface TertiaryGroupService {
    @GET("api/tertiarygroup/")
    suspend fun searchTertiaryGroups(@QueryMap query: Map<String, String>): PagedListResponse<List<GroupResponse>>
}
