package app.live.usecase

import repositories.LiveReactionRepository

class SetLiveReactionsUseCase(private val liveReactionRepository: LiveReactionRepository) {

    /**
     * Set live reactions.
     *
     * @param liveId the live id.
     * @param reactions the reactions list.
     */
    suspend operator fun invoke(liveId: Long, reactions: List<CountItemUI>) =
        liveReactionRepository.setLiveReactions(liveId, reactions)
}
