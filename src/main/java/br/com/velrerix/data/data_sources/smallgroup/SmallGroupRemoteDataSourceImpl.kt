/*
 * Wraps SmallGroupService calls that list groups and memberships and that create or remove a
 * membership, turning each Retrofit response into its body or an HttpException. getMemberships and
 * associate go through the private bodyOrThrow helper, while getSmallGroups and disassociate check
 * success inline.
 */
package br.com.velrerix.data.data_sources.smallgroup

import br.com.velrerix.data.network.model.base.PagedListResponse
import br.com.velrerix.data.network.model.smallgroup.SmallGroupMembershipResponse
import br.com.velrerix.data.network.model.smallgroup.SmallGroupResponse
import br.com.velrerix.data.network.service.SmallGroupService
import retrofit2.Response
import retrofit2.HttpException

class SmallGroupRemoteDataSourceImpl(
    private val service: SmallGroupService,
) : RemoteSmallGroupDataSource {

    override suspend fun getSmallGroups(page: Int, pageSize: Int, search: String?): PagedListResponse<List<SmallGroupResponse>> {
        val response = service.getSmallGroups(
            page = page,
            pageSize = pageSize,
            search = search,
        )

        if (!response.isSuccessful) {
            throw HttpException(response)
        } else {
            return response.body()!!
        }
    }

    override suspend fun getMemberships(approved: Boolean, offset: Int, limit: Int): PagedListResponse<List<SmallGroupMembershipResponse>> =
        service.getMemberships(approved, offset, limit).bodyOrThrow()

    override suspend fun associate(userUri: String, groupUri: String): SmallGroupMembershipResponse =
        service.associate(mapOf("member" to userUri, "small_group" to groupUri)).bodyOrThrow()

    override suspend fun disassociate(associationId: Long) {
        // Only failure is checked, and any success body is discarded, so a successful call simply
        // returns Unit.
        service.disassociate(associationId).let { if (!it.isSuccessful) throw HttpException(it) }
    }

    /**
     * isSuccessful covers 2xx codes, and a 2xx response with a null body throws
     * NullPointerException through !!.
     */
    private fun <T> Response<T>.bodyOrThrow(): T = if (isSuccessful) body()!! else throw HttpException(this)
}
