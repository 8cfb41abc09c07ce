/*
 * Converts a network launched-feature response into the domain model, putting an empty string in
 * place of each absent text and 0 in place of a missing version.
 */
package x6

import br.com.velrerix.data.network.model.launched_feature.LaunchedFeatureResponse
import br.com.velrerix.domain.model.launched_feature.LaunchedFeature
import mapping.Mapper

object LaunchedFeatureMapper : Mapper<LaunchedFeatureResponse, LaunchedFeature> {
    /**
     * The id, image and urlRedirect fields are copied unchanged, with no default.
     */
    override fun map(input: LaunchedFeatureResponse) = LaunchedFeature(
        id = input.id,
        title = input.title.orEmpty(),
        image = input.image,
        description = input.description.orEmpty(),
        version = input.version ?: 0,
        sinceDate = input.sinceDate.orEmpty(),
        urlRedirect = input.urlRedirect,
        resourceUri = input.resourceUri.orEmpty(),
    )
}
