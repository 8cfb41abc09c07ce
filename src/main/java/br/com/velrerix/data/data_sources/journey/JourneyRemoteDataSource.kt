/*
 * Reads and changes journey trails. Callers list the member's trails and the ones open to start,
 * start one by its resource URI, then read its detail and mark a step or the whole trail by
 * numeric id.
 */
package br.com.velrerix.data.data_sources.journey

import br.com.velrerix.data.network.model.journey.AvailableJourneyTrailResponse
import br.com.velrerix.data.network.model.journey.JourneyTrailDetailResponse
import br.com.velrerix.data.network.model.journey.JourneyTrailResponse

/** The church backend's journey data: the member's trails, the trails open to start, and the member's progress. */
interface JourneyRemoteDataSource {
    suspend fun getJourneyTrailList(): MutableList<JourneyTrailResponse>

    suspend fun getAvailableJourneyTrailList(): List<AvailableJourneyTrailResponse>

    suspend fun startJourneyTrailPlan(resourceUri: String): JourneyTrailDetailResponse

    suspend fun getJourneyTrailDetail(id: Long): JourneyTrailDetailResponse

    suspend fun abandonJourneyTrail(id: Long, abandoned: Boolean)

    suspend fun completeStep(stepId: Long, done: Boolean)
}
