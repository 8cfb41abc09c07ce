/*
 * Maps each series' preaches in order through the given PreachResponseMapper, so their downloads
 * come along; a null preach list gives none and a null title an empty one.
 */
package preachmapping

import br.com.velrerix.data.network.model.preach.PreachSeriesResponse
import mapper.Mapper
import preach.PreachSeries

/** The series of the preach categories' lists (PreachRepositoryDefinition hands it to the series slots). */
class PreachCategoryResponseMapper(private val preachMapper: PreachResponseMapper) : Mapper<PreachSeriesResponse, PreachSeries> {
    override fun map(input: PreachSeriesResponse) = PreachSeries(
        id = input.id,
        title = input.title.orEmpty(),
        description = input.description,
        image = input.image,
        preaches = input.preaches.orEmpty().map(preachMapper::map)
    )
}
