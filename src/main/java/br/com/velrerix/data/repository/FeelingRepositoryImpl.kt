/*
 * Serves feelings by pairing a remote source that fetches, posts and patches them with a local
 * store holding an answered counter and the last post time. Each remote call runs in a cold flow
 * on Dispatchers.IO and maps the response to a Feeling before emitting it. A successful post
 * resets the counter and stores the current time, which getLastTimestamp parses with the same
 * pattern.
 */
package br.com.velrerix.data.repository

import br.com.velrerix.data.data_sources.feeling.FeelingLocalDataSource
import br.com.velrerix.data.data_sources.feeling.FeelingRemoteDataSource
import br.com.velrerix.data.network.model.feeling.FeelingRequest
import br.com.velrerix.data.network.model.feeling.FeelingResponse
import br.com.velrerix.data.network.model.feeling.LatestFeelingResponse
import br.com.velrerix.data.network.util.unsafeApiCall
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import o3.Mapper
import entity.Feeling
import repositories.FeelingRepository

class FeelingRepositoryImpl(
    private val feelingRemoteDataSource: FeelingRemoteDataSource,
    private val feelingLocalDataSource: FeelingLocalDataSource,
    private val feelingResponseToEntityMapper: Mapper<FeelingResponse, Feeling>,
    private val feelingToRequestMapper: Mapper<Feeling, FeelingRequest>,
    private val latestFeelingResponseToEntityMapper: Mapper<LatestFeelingResponse, Feeling>,
) : FeelingRepository {
    override fun getLastTimestamp(): LocalDateTime? {
        val timestampString = feelingLocalDataSource.getLastFeelingDate()
        // A blank stored value means no post was recorded, so null is returned instead of a parse
        // attempt.
        if (timestampString.isBlank()) return null
        // Text not in DATE_PATTERN makes parse throw DateTimeParseException.
        return LocalDateTime.parse(timestampString, DateTimeFormatter.ofPattern(DATE_PATTERN))
    }

    /**
     * The fetch runs again on each collection, not when this method is called.
     */
    override fun getFeeling(): Flow<Feeling> =
        flow {
            unsafeApiCall {
                val response = feelingRemoteDataSource.getFeeling()
                emit(
                    latestFeelingResponseToEntityMapper.map(response),
                )
            }
        }.flowOn(Dispatchers.IO)

    /**
     * Reads the stored counter and writes it back plus one, so 3 becomes 4.
     */
    override fun increaseFeelingCount() {
        val count = getFeelingCount()
        feelingLocalDataSource.setFeelingLastAnsweredCounter(count.inc())
    }

    /**
     * The request is mapped at call time, but the network call waits until the flow is collected.
     */
    override fun postFeeling(feeling: Feeling): Flow<Feeling> {
        val feelingRequest = feelingToRequestMapper.map(feeling)
        return flow {
            unsafeApiCall {
                val response = feelingRemoteDataSource.postFeeling(feelingRequest)
                emit(
                    feelingResponseToEntityMapper.map(response),
                )
                // Runs only after emit returns, and a throwing remote call skips both writes.
                feelingLocalDataSource.setFeelingLastAnsweredCounter(FEELING_COUNT_INIT_VALUE)
                saveTimestamp(LocalDateTime.now())
            }
        }.flowOn(Dispatchers.IO)
    }

    override fun getFeelingCount(): Int = feelingLocalDataSource.getFeelingLastAnsweredCounter()

    /**
     * Unlike postFeeling, leaves the counter and timestamp unchanged.
     */
    override fun patchFeeling(feeling: Feeling): Flow<Feeling> {
        val feelingRequest = feelingToRequestMapper.map(feeling)
        return flow {
            unsafeApiCall {
                val response = feelingRemoteDataSource.patchFeeling(feelingRequest)
                emit(
                    feelingResponseToEntityMapper.map(response),
                )
            }
        }.flowOn(Dispatchers.IO)
    }

    private fun saveTimestamp(dateTime: LocalDateTime) {
        val formatter = DateTimeFormatter.ofPattern(DATE_PATTERN)
        val formattedDateTime = dateTime.format(formatter)

        feelingLocalDataSource.setLastFeelingDate(formattedDateTime)
    }

    companion object {
        // Format of the stored timestamp of the last posted feeling
        private const val DATE_PATTERN = "yyyy-MM-dd HH:mm:ss"
        /**
         * Counter value after a successful post.
         */
        private const val FEELING_COUNT_INIT_VALUE = 0
    }
}
