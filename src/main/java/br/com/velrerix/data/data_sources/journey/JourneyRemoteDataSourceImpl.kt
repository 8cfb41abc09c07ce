package br.com.velrerix.data.data_sources.journey

import br.com.velrerix.data.network.model.journey.JourneyTrailResponse
import br.com.velrerix.data.network.service.JourneyService
import retrofit2.HttpException

/**
 * Implementation of the remote data source for journey data using the Retrofit [JourneyService].
 * @param journeyService The Retrofit service used for journey-related network operations.
 *
 * @see [JourneyService]
 * @see [JourneyTrailResponse]
 * @see [HttpException]
 */
internal class JourneyRemoteDataSourceImpl(private val journeyService: JourneyService) :
    JourneyRemoteDataSource {

    /**
     * Returns the service's list as a MutableList; an unsuccessful response throws HttpException,
     * and a successful response with no body throws NullPointerException.
     */
    override suspend fun getJourneyTrailList(): MutableList<JourneyTrailResponse> {
        journeyService.getJourneyTrail().run {
            return if (!isSuccessful) throw HttpException(this)
            else body()!!
        }
    }
}
