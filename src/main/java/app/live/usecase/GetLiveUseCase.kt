/*
 * Passes a live id straight to the reaction repository's suspend fetchLive.
 */
package app.live.usecase

import repositories.LiveReactionRepository

class GetLiveUseCase(
    private val repository: LiveReactionRepository
) {
    suspend fun fetchLive(id: Long) = repository.fetchLive(id)
}
