package app.live.usecase

import pagination.PageMeta
import repositories.HomeRepository

class GetReactionUseCase(private val repository: HomeRepository) {

    /**
     * Get the live reactions.
     */
    suspend operator fun invoke(pageMeta: PageMeta) = repository.getReactions(pageMeta)
}
