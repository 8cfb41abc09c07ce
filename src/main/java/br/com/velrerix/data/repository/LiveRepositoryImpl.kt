/*
 * Holds two repositories for live transmissions. LiveRepositoryImpl reads the live check through
 * two different mappers and pages transmissions straight from LiveService.
 * LiveReactionRepositoryImpl reads a live's reaction counts and posts them, mapping both the
 * request and the answer.
 */
package br.com.velrerix.data.repository

import br.com.velrerix.data.data_sources.live.LiveReactionRemoteDataSource
import br.com.velrerix.data.data_sources.live.LiveRemoteDataSource
import br.com.velrerix.data.network.model.live.LiveReactionPageRequest
import br.com.velrerix.data.network.model.live.LiveReactionItemRequest
import br.com.velrerix.data.network.model.live.LiveResponse
import br.com.velrerix.data.network.service.LiveService
import br.com.velrerix.domain.model.base.PageMeta
import br.com.velrerix.domain.model.base.PagedList
import br.com.velrerix.domain.model.base.nextPage
import app.live.usecase.CountItemUI
import live.Live
import live.LiveDataMapper
import live.LiveReactionEntityMapper
import live.LiveReactionMapper
import mapper.Mapper
import paging.PagedListMapper
import repositories.HomeRepository2
import repositories.LiveReactionRepository
import retrofit2.HttpException

internal class LiveRepositoryImpl(
    private val liveService: LiveService,
    private val remoteDataSource: LiveRemoteDataSource,
    private val liveHomeMapper: LiveReactionMapper,
    private val transmissionsMapper: PagedListMapper<LiveResponse, Live>,
    private val liveOnMapper: LiveDataMapper,
) : HomeRepository2 {
    /**
     * getHome and getLiveHome both call getCheckLiveEvents and share nothing, so each one is a
     * separate request.
     */
    override suspend fun getHome() = liveOnMapper.map(remoteDataSource.getCheckLiveEvents())

    override suspend fun getLiveHome() = liveHomeMapper.map(remoteDataSource.getCheckLiveEvents())

    /**
     * Asks for the page after the one given. With limit 20 and page 0, the offset sent is 20.
     */
    override suspend fun getReactions(pageMeta: PageMeta): PagedList<Live> =
        liveService.getTransmissions(pageMeta.nextPage(), pageMeta.limit).run {
            if (!isSuccessful) throw HttpException(this)
            // The !! throws NullPointerException when a 2xx answer has no body.
            transmissionsMapper.map(body()!!)
        }
}

internal class LiveReactionRepositoryImpl(
    private val remoteDataSource: LiveReactionRemoteDataSource,
    private val entityMapper: LiveReactionEntityMapper,
    private val sourceMapper: Mapper<List<CountItemUI>, List<LiveReactionItemRequest>>,
) : LiveReactionRepository {
    override suspend fun fetchLive(id: Long) = entityMapper.map(remoteDataSource.getLiveReactions(id))

    /**
     * The UI counts become request items before posting. The answer goes through the same entity
     * mapper as fetchLive, so both methods return one type.
     */
    override suspend fun setLiveReactions(liveId: Long, reactions: List<CountItemUI>) =
        entityMapper.map(remoteDataSource.postLiveReactions(liveId, LiveReactionPageRequest(sourceMapper.map(reactions))))
}
