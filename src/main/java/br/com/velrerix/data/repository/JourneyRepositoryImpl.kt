/*
 * Maps journey trail calls from the remote data source. The full list goes through an injected
 * list mapper, while single and available trails go through a JourneyTrailMapper. Abandoning a
 * trail and completing a step return the data source's result unmapped.
 */
package br.com.velrerix.data.repository

import br.com.velrerix.data.data_sources.journey.JourneyRemoteDataSource
import br.com.velrerix.data.network.model.journey.JourneyTrailResponse
import br.com.velrerix.domain.model.base.BaseLightList
import br.com.velrerix.domain.model.journey.JourneyTrail
import journeymapping.JourneyTrailMapper
import paging.ItemListWrapper
import repositories.JourneyRepository

class JourneyRepositoryImpl(
    private val remoteDataSource: JourneyRemoteDataSource,
    private val journeyTrailListMapper: ItemListWrapper<JourneyTrailResponse, JourneyTrail>,
    private val journeyTrailMapper: JourneyTrailMapper = JourneyTrailMapper(),
) : JourneyRepository {
    override suspend fun getJourneyTrailList(): BaseLightList<JourneyTrail> =
        journeyTrailListMapper.map(remoteDataSource.getJourneyTrailList())

    /**
     * Each available trail goes through toAvailable rather than map, so it gets the
     * available-trail form.
     */
    override suspend fun getAvailableJourneyTrailList() =
        remoteDataSource.getAvailableJourneyTrailList().map(journeyTrailMapper::toAvailable)

    override suspend fun startJourneyTrailPlan(resourceUri: String) =
        journeyTrailMapper.map(remoteDataSource.startJourneyTrailPlan(resourceUri))

    override suspend fun getJourneyTrailDetail(id: Long) = journeyTrailMapper.map(remoteDataSource.getJourneyTrailDetail(id))

    /**
     * The abandoned flag is sent as given, so the same call both sets and clears it.
     */
    override suspend fun abandonJourneyTrail(id: Long, abandoned: Boolean) = remoteDataSource.abandonJourneyTrail(id, abandoned)

    override suspend fun completeStep(stepId: Long, done: Boolean) = remoteDataSource.completeStep(stepId, done)
}
