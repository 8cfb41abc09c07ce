/*
 * Keeps the category id and turns a missing name into an empty one, so the category's name is
 * never null.
 */
package preachmapping

import br.com.velrerix.data.network.model.preach.PreachCategoryResponse
import br.com.velrerix.domain.model.preach.PreachCategory
import mapper.Mapper

/** The categories of the request for the preach home (PreachRepositoryDefinition hands it to the category slot). */
class RequestMapper : Mapper<PreachCategoryResponse, PreachCategory> {
    override fun map(input: PreachCategoryResponse) = PreachCategory(input.id, input.name.orEmpty())
}
