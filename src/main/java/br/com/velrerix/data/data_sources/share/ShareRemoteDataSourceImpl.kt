/*
 * Sends a share request through ShareService and returns the parsed response, or throws Retrofit's
 * HttpException with the failed response so callers receive only success values.
 */
package br.com.velrerix.data.data_sources.share

import br.com.velrerix.data.network.model.share.ShareContentRequest
import br.com.velrerix.data.network.model.share.ShareContentResponse
import br.com.velrerix.data.network.service.ShareService
import retrofit2.HttpException

class ShareRemoteDataSourceImpl(
    private val service: ShareService,
) : RemoteDataSource {

    override suspend fun postShare(request: ShareContentRequest): ShareContentResponse {
        val response = service.postShare(request)

        if (!response.isSuccessful) {
            throw HttpException(response)
        } else {
            // A successful response with no body makes !! throw NullPointerException.
            return response.body()!!
        }
    }
}
