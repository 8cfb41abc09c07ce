/*
 * Pages the related preaches by limit and offset; a null seriesExclude is forwarded unchanged.
 */
package preach

import repositories.PreachRepository

/** The preaches related to a preach, leaving out those of the series given. */
class PreachListFlowUseCase(private val repository: PreachRepository) {
    operator fun invoke(preachId: Int, limit: Int, offset: Int, seriesExclude: Int?) =
        repository.getRelatedPreaches(preachId, limit, offset, seriesExclude)
}
