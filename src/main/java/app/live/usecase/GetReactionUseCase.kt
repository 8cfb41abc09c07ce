/*
 * Wraps the home repository's reactions fetch as a suspend invoke operator, forwarding the
 * caller's page metadata unchanged.
 */
package app.live.usecase

import br.com.velrerix.domain.model.base.PageMeta
import repositories.HomeRepository2 as HomeRepository

class GetReactionUseCase(private val repository: HomeRepository) {

    /**
     * Get the live reactions.
     */
    suspend operator fun invoke(pageMeta: PageMeta) = repository.getReactions(pageMeta)
}
