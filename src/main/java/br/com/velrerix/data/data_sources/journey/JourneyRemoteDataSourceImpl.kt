/*
 * Each method calls one JourneyService endpoint and throws HttpException when the status is
 * unsuccessful, so callers see either data or that exception. Most reads unwrap the body with !!,
 * so a successful but empty response fails with a NullPointerException instead.
 */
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

    override suspend fun getJourneyTrailList(): MutableList<JourneyTrailResponse> {
        journeyService.getJourneyTrail().run {
            return if (!isSuccessful) throw HttpException(this)
            else body()!!
        }
    }

    /**
     * A null body or null objects field yields an empty list instead of throwing, unlike the other
     * reads.
     */
    override suspend fun getAvailableJourneyTrailList() =
        journeyService.getAvailableJourneyTrails().run { if (!isSuccessful) throw HttpException(this) else body()?.objects.orEmpty() }

    /**
     * The trail's resource URI travels as the single "trail" entry of the request body.
     */
    override suspend fun startJourneyTrailPlan(resourceUri: String) =
        journeyService.startJourneyTrailPlan(mapOf("trail" to resourceUri)).run { if (!isSuccessful) throw HttpException(this) else body()!! }

    override suspend fun getJourneyTrailDetail(id: Long) =
        journeyService.getJourneyTrailDetail(id).run { if (!isSuccessful) throw HttpException(this) else body()!! }

    /**
     * Only the status is checked; any response body is ignored.
     */
    override suspend fun abandonJourneyTrail(id: Long, abandoned: Boolean) {
        journeyService.abandonJourneyTrail(id, mapOf("has_abandoned" to abandoned)).run { if (!isSuccessful) throw HttpException(this) }
    }

    /**
     * The done flag is sent under the "is_completed" key.
     */
    override suspend fun completeStep(stepId: Long, done: Boolean) {
        journeyService.completeStep(stepId, mapOf("is_completed" to done)).run { if (!isSuccessful) throw HttpException(this) }
    }
}
