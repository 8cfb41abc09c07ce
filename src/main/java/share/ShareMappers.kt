/*
 * Mappers between the network share types and ShareContent.
 */
package share

import br.com.velrerix.data.network.model.share.ShareContentRequest
import br.com.velrerix.data.network.model.share.ShareContentResponse
import mapper.Mapper

class ShareContentResponseToEntityMapper : Mapper<ShareContentResponse, ShareContent> {
    override fun map(input: ShareContentResponse) =
        ShareContent(input.contentId, input.shareUrl, input.section, input.subgroup, input.contentName)
}

class ShareRequestMapper : Mapper<ShareContent, ShareContentRequest> {
    /**
     * The request carries only contentId and section; the URL, subgroup and name are read from the
     * response.
     */
    override fun map(input: ShareContent) = ShareContentRequest(input.contentId, input.section)
}
