/*
 * Fetches one preach series by id, passing the repository's result straight on.
 */
package preach

import repositories.PreachRepository

class GetPreachSeriesDetailUseCase(private val repository: PreachRepository) {
    operator fun invoke(preachSeriesId: Int) = repository.getPreachSeriesDetail(preachSeriesId)
}
