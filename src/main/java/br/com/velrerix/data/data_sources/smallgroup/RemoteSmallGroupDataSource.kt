/*
 * Small groups are browsed by page number and size, but memberships by offset and limit, filtered
 * by approval. associate links a user to a group by their resource URIs, and disassociate removes
 * that link by the membership's numeric id.
 */
package br.com.velrerix.data.data_sources.smallgroup

import br.com.velrerix.data.network.model.base.PagedListResponse
import br.com.velrerix.data.network.model.smallgroup.SmallGroupMembershipResponse
import br.com.velrerix.data.network.model.smallgroup.SmallGroupResponse

interface RemoteSmallGroupDataSource {
    suspend fun getSmallGroups(page: Int, pageSize: Int, search: String?): PagedListResponse<List<SmallGroupResponse>>

    suspend fun getMemberships(approved: Boolean, offset: Int, limit: Int): PagedListResponse<List<SmallGroupMembershipResponse>>

    suspend fun associate(userUri: String, groupUri: String): SmallGroupMembershipResponse

    suspend fun disassociate(associationId: Long)
}
