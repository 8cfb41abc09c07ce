/*
 * Forwards one page of categories, by limit and offset, with both optional series filters passed
 * to the repository unchanged.
 */
package preach

import repositories.PreachRepository

class ListPreachCategoriesUseCase(private val repository: PreachRepository) {
    operator fun invoke(limit: Int, offset: Int, preachSeriesIsNull: Boolean?, preachSeriesPreachesIsNull: Boolean?) =
        repository.getPreachCategories(limit, offset, preachSeriesIsNull, preachSeriesPreachesIsNull)
}
