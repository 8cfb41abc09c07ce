/*
 * Exposes small-group listing and membership changes as cold flows. Each flow makes one remote
 * call inside unsafeApiCall, emits once, and runs on the injected dispatcher. Paged responses go
 * through PagedListMapper instances. The membership mapper defaults to one assembled from
 * PagingStrategy, ItemListMapper and MembershipMapper. The public methods take limit before
 * offset, but the remote source receives offset first.
 */
package br.com.velrerix.data.repository

import br.com.velrerix.data.data_sources.smallgroup.RemoteSmallGroupDataSource
import br.com.velrerix.data.network.util.unsafeApiCall
import br.com.velrerix.domain.model.smallgroup.SmallGroupContentOf
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import br.com.velrerix.data.network.model.smallgroup.SmallGroupMembershipResponse
import br.com.velrerix.data.network.model.smallgroup.SmallGroupResponse
import br.com.velrerix.domain.model.smallgroup.SmallGroup
import membership.PendingGroupItem
import paging.BasicPageResultWrapper
import paging.PagedListMapper
import paging.PagingStrategy
import mapping.ItemListMapper
import repositories.SmallGroupRepository
import smallgroupmapping.MembershipMapper
import smallgroupmapping.ModelMapper

internal class SmallGroupRepositoryImpl(
    private val smallGroupRemoteDataSource: RemoteSmallGroupDataSource,
    private val smallGroupResponseToEntityPagedListMapper: PagedListMapper<SmallGroupResponse, SmallGroup>,
    private val dispatcher: CoroutineDispatcher,
    private val membershipPagedListMapper: PagedListMapper<SmallGroupMembershipResponse, PendingGroupItem> =
        PagedListMapper(PagingStrategy(), ItemListMapper(MembershipMapper(ModelMapper()))),
) : SmallGroupRepository {
    /**
     * When hasContentOf is null, a null title is passed as the content filter.
     */
    override fun getSmallGroups(limit: Int, offset: Int, hasContentOf: SmallGroupContentOf?): Flow<BasicPageResultWrapper<SmallGroup>> {
        return flow {
            unsafeApiCall {
                emit(
                    smallGroupResponseToEntityPagedListMapper.mapPagedList(
                        smallGroupRemoteDataSource.getSmallGroups(offset, limit, hasContentOf?.title)
                    )
                )
            }
        }.flowOn(dispatcher)
    }

    override fun getMemberships(approved: Boolean, limit: Int, offset: Int): Flow<BasicPageResultWrapper<PendingGroupItem>> = flow {
        // Same swap as in getSmallGroups: approved, then offset, then limit.
        unsafeApiCall { emit(membershipPagedListMapper.mapPagedList(smallGroupRemoteDataSource.getMemberships(approved, offset, limit))) }
    }.flowOn(dispatcher)

    override fun associate(userUri: String, groupUri: String): Flow<PendingGroupItem> = flow {
        // Builds a new MembershipMapper on every collection instead of reusing the one inside
        // membershipPagedListMapper.
        unsafeApiCall { emit(MembershipMapper(ModelMapper()).map(smallGroupRemoteDataSource.associate(userUri, groupUri))) }
    }.flowOn(dispatcher)

    override fun disassociate(associationId: Long): Flow<Unit> = flow {
        // The remote result must be Unit to match the flow type, so a collector only learns that
        // the call finished.
        unsafeApiCall { emit(smallGroupRemoteDataSource.disassociate(associationId)) }
    }.flowOn(dispatcher)
}
