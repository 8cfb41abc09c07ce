package br.com.velrerix.data.repository

import br.com.velrerix.data.data_sources.smallgroup.RemoteSmallGroupDataSource
import br.com.velrerix.data.network.util.unsafeApiCall
import br.com.velrerix.domain.model.smallgroup.SmallGroupContentOf
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import paging.KidsResponse
import pagedmapper.PagedListMapper
import repository.SmallGroupRepository

/**
 * The dispatcher is injected so callers or tests can choose where the request runs.
 */
internal class SmallGroupRepositoryImpl(
    private val smallGroupRemoteDataSource: RemoteSmallGroupDataSource,
    private val smallGroupResponseToEntityPagedListMapper: PagedListMapper,
    private val dispatcher: CoroutineDispatcher
) : SmallGroupRepository {
    /**
     * A null hasContentOf passes a null title, so no content filter is applied.
     */
    override fun getSmallGroups(limit: Int, offset: Int, hasContentOf: SmallGroupContentOf?): Flow<KidsResponse> {
        return flow {
            // Emitting inside unsafeApiCall keeps the emit on the flow's own collector; flowOn
            // moves only the upstream work onto the dispatcher.
            unsafeApiCall {
                emit(
                    smallGroupResponseToEntityPagedListMapper.mapPagedList(
                        smallGroupRemoteDataSource.getSmallGroups(limit, offset, hasContentOf?.title)
                    )
                )
            }
        }.flowOn(dispatcher)
    }
}
