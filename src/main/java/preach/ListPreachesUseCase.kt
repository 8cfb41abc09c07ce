/*
 * limit and offset page the list; the series id, null included, goes to the repository unchanged.
 */
package preach

import repositories.PreachRepository

/** The preaches of a series (the latest of all when none is given). */
class ListPreachesUseCase(private val repository: PreachRepository) {
    operator fun invoke(preachSeriesId: Int?, limit: Int, offset: Int) =
        repository.getPreaches(limit = limit, offset = offset, preachSeriesId = preachSeriesId)
}
