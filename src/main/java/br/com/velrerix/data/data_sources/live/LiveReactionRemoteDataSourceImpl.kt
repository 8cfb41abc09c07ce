package br.com.velrerix.data.data_sources.live

import br.com.velrerix.data.network.model.live.LiveReactionPageRequest
import br.com.velrerix.data.network.model.live.LiveReactionPageResponse
import br.com.velrerix.data.network.service.GeneralService
import retrofit2.HttpException

/**
 * Implementation of the remote data source for live reaction-related operations using the Retrofit [GeneralService].
 *
 * @param generalService The Retrofit service used for live reaction-related network operations.
 *
 * @see [GeneralService]
 * @see [LiveReactionPageRequest]
 * @see [LiveReactionPageResponse]
 * @see [HttpException]
 */
internal class LiveReactionRemoteDataSourceImpl(private val generalService: GeneralService) : LiveReactionRemoteDataSource {

    /**
     * The id selects which live's reactions are fetched; an unsuccessful response throws
     * HttpException, and an empty successful body throws NullPointerException.
     */
    override suspend fun getLiveReactions(id: Long): LiveReactionPageResponse {
        generalService.getLiveReactions(id).run {
            return if (!isSuccessful) throw HttpException(this)
            else body()!!
        }
    }

    /**
     * The id is sent alongside the request body; the result is the page the server returns after
     * posting, not the request that was sent.
     */
    override suspend fun postLiveReactions(id: Long, liveReactionPageRequest: LiveReactionPageRequest): LiveReactionPageResponse {
        generalService.postLiveReactions(id, liveReactionPageRequest).run {
            return if (!isSuccessful) throw HttpException(this)
            else body()!!
        }
    }
}
