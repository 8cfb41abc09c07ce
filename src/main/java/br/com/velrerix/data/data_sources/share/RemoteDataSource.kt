/*
 * Sends one piece of content to share and returns the backend's ShareContentResponse.
 */
package br.com.velrerix.data.data_sources.share

import br.com.velrerix.data.network.model.share.ShareContentRequest
import br.com.velrerix.data.network.model.share.ShareContentResponse

interface RemoteDataSource {
    suspend fun postShare(request: ShareContentRequest): ShareContentResponse
}
