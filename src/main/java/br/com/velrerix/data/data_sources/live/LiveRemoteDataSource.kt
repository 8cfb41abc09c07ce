/*
 * Splits live data into two contracts. One checks which live events are on; the other reads and
 * posts the reactions of one live, identified by a Long id, and each call returns the whole
 * reaction page.
 */
package br.com.velrerix.data.data_sources.live

import br.com.velrerix.data.network.model.live.LiveCheckResponse
import br.com.velrerix.data.network.model.live.LiveReactionPageRequest
import br.com.velrerix.data.network.model.live.LiveReactionPageResponse

interface LiveRemoteDataSource {
    suspend fun getCheckLiveEvents(): LiveCheckResponse
}

interface LiveReactionRemoteDataSource {
    suspend fun getLiveReactions(id: Long): LiveReactionPageResponse

    suspend fun postLiveReactions(id: Long, liveReactionPageRequest: LiveReactionPageRequest): LiveReactionPageResponse
}
