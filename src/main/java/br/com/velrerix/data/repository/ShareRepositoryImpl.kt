/*
 * Posts share content to the remote source and returns the mapped result. The domain ShareContent
 * is mapped to a request and sent, and the response is mapped back into a ShareContent (imported
 * again under the alias Share). All of this runs inside safeApiCall, and only the success path
 * builds Result.Success.
 */
package br.com.velrerix.data.repository

import br.com.velrerix.common.model.Result
import br.com.velrerix.data.data_sources.share.RemoteDataSource
import br.com.velrerix.data.network.model.share.ShareContentRequest
import br.com.velrerix.data.network.model.share.ShareContentResponse
import br.com.velrerix.data.network.util.safeApiCall
import mapper.Mapper
import repository.ShareRepository
import share.ShareContent
import share.ShareContent as Share

internal class ShareRepositoryImpl(
    private val remoteDataSource: RemoteDataSource,
    private val shareContentResponseToEntityMapper: Mapper<ShareContentResponse, Share>,
    private val shareContentToRequestMapper: Mapper<ShareContent, ShareContentRequest>
) : ShareRepository {
    /**
     * Suspends instead of returning a flow, so it runs on the caller's coroutine context; the
     * star-projected Result means callers must check its type to reach the mapped content.
     */
    override suspend fun postShare(shareContent: ShareContent): Result<*> {
        return safeApiCall {
            val shareResponse =
                remoteDataSource.postShare(shareContentToRequestMapper.map(shareContent))

            Result.Success(
                shareContentResponseToEntityMapper.map(shareResponse)
            )
        }
    }
}
