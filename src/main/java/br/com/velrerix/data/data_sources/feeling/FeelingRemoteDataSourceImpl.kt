package br.com.velrerix.data.data_sources.feeling

import br.com.velrerix.data.network.model.feeling.FeelingRequest
import br.com.velrerix.data.network.model.feeling.FeelingResponse
import br.com.velrerix.data.network.service.FeelingService
import retrofit2.HttpException

/**
 * Implementation of the remote data source for operations related to feelings using the Retrofit [FeelingService].
 * @param feelingService The Retrofit service used for feeling-related network operations.
 *
 * @see [FeelingService]
 * @see [FeelingRequest]
 * @see [FeelingResponse]
 * @see [retrofit2]
 */
internal class FeelingRemoteDataSourceImpl(private val feelingService: FeelingService) : FeelingRemoteDataSource {

    /**
     * Posts a new feeling.
     *
     * @param feelingRequest The request containing the feeling data.
     * @return The response containing the posted feeling data.
     * @throws HttpException if the response from the service is unsuccessful.
     */
    override suspend fun postFeeling(feelingRequest: FeelingRequest): FeelingResponse {
        // A non-2xx response becomes an HttpException carrying the Response; a successful response
        // with an empty body fails the !! with a NullPointerException instead.
        feelingService.postFeeling(feelingRequest).run {
            return if (!isSuccessful) throw HttpException(this)
            else body()!!
        }
    }

    /**
     * Patches an existing feeling.
     * @param feelingRequest The request containing the feeling data.
     * @return The response containing the patched feeling data.
     * @throws HttpException if the response from the service is unsuccessful.
     */
    override suspend fun patchFeeling(feelingRequest: FeelingRequest): FeelingResponse {
        // A request without an id is sent as id 0 rather than rejected, so the caller must set the
        // id for the patch to reach an existing feeling.
        feelingService.patchFeeling(feelingRequest.id ?: 0, feelingRequest).run {
            return if (!isSuccessful) throw HttpException(this)
            else body()!!
        }
    }

    /**
     * Returns all feelings from the service; the same rule applies, where an unsuccessful response
     * throws HttpException and a null body throws NullPointerException.
     */
    override suspend fun getFeeling(): List<FeelingResponse> {
        feelingService.getFeeling().run {
            return if (!isSuccessful) throw HttpException(this)
            else body()!!
        }
    }

}
