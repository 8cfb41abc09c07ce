/*
 * Turns remote preach, series and category responses into domain models and returns them as flows.
 * It also keeps saved filters and a cached access token in local storage. Most read methods build
 * a cold flow that calls the remote source inside unsafeApiCall, maps the response with an
 * injected mapper, emits one value, and shifts upstream work to the injected dispatcher with
 * flowOn. patchPreachPlay, getPreachCategories and the token flows have no flowOn, so they run in
 * the collector's context. getAccessToken picks between fetching a new token and reading the saved
 * one from a stored fetch time.
 */
package br.com.velrerix.data.repository

import app.util.DateFormatter
import br.com.velrerix.common.model.Result
import br.com.velrerix.data.data_sources.preach.PreachLocalDataSource
import br.com.velrerix.data.data_sources.preach.PreachRemoteDataSource
import br.com.velrerix.data.data_sources.user.UserLocalDataSource
import br.com.velrerix.data.network.model.base.PagedListResponse
import br.com.velrerix.data.network.model.preach.PreachCategoryResponse
import br.com.velrerix.data.network.model.preach.PreachPlayRequest
import br.com.velrerix.data.network.model.preach.PreachResponse
import br.com.velrerix.data.network.model.preach.PreachSeriesResponse
import br.com.velrerix.data.network.util.safeApiCall
import br.com.velrerix.data.network.util.unsafeApiCall
import br.com.velrerix.domain.model.preach.Preach
import playprogress.PreachPlayProgress as PreachPlay
import preach.PreachSeries
import br.com.velrerix.domain.model.base.PagedList
import br.com.velrerix.domain.model.preach.PreachCategory
import mapper.Mapper
import repositories.PreachRepository
import paging.PagedListMapper
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Each mapper converts one network response type into its domain type. The dispatcher takes effect
 * only in the flows that call flowOn.
 */
class PreachRepositoryImpl(
    private val preachLocalDataSource: PreachLocalDataSource,
    private val preachRemoteDataSource: PreachRemoteDataSource,
    private val userLocalDataSource: UserLocalDataSource,
    private val preachSeriesResponseToEntityMapper: Mapper<PreachSeriesResponse, PreachSeries>,
    private val preachResponseToEntityMapper: Mapper<PreachResponse, Preach>,
    private val preachSeriesResponseToEntityPagedListMapper:
    PagedListMapper<PreachSeriesResponse, PreachSeries>,
    private val preachResponseToEntityPagedListMapper:
    PagedListMapper<PreachResponse, Preach>,
    private val preachPlayToRequestMapper: Mapper<PreachPlay, PreachPlayRequest>,
    private val preachCategoryResponseToEntityPagedListMapper:
    PagedListMapper<PreachCategoryResponse, PreachCategory>,
    private val dispatcher: CoroutineDispatcher
) : PreachRepository {

    /**
     * Filters are stored and read synchronously through the local source, with no dispatcher or
     * flow involved.
     */
    override fun saveFilters(filterList: List<String>) {
        preachLocalDataSource.saveFilters(filterList)
    }

    override fun getFilters(): List<String> = preachLocalDataSource.getFilters()

    /**
     * The flow is cold: the remote request runs each time it is collected, not when this method is
     * called. emit sits after the call and the mapping inside unsafeApiCall, so nothing is emitted
     * if either one throws first.
     */
    override fun getPreachDetail(preachId: Int): Flow<Preach> = flow {
        unsafeApiCall {
            val response = preachRemoteDataSource.getPreachDetail(preachId)
            val entity = preachResponseToEntityMapper.map(response)
            emit(entity)
        }
    }.flowOn(dispatcher)

    /**
     * Null arguments are passed to the remote source unchanged.
     */
    override fun getPreaches(
        limit: Int?,
        offset: Int?,
        preachSeriesId: Int?,
        orderBy: String?,
        isHighlighted: Boolean?
    ): Flow<PagedList<Preach>> = flow {
        unsafeApiCall {
            val response = preachRemoteDataSource.getPreaches(
                limit = limit,
                offset = offset,
                preachSeriesId = preachSeriesId,
                orderBy = orderBy,
                isHighlighted = isHighlighted
            )

            val entity = preachResponseToEntityPagedListMapper.map(response)

            emit(entity)
        }
    }.flowOn(dispatcher)

    /**
     * This is the only method that suspends and returns a Result instead of a flow. On success it
     * returns Result.Success(Unit), and whatever postPreachPlay returns is ignored.
     */
    override suspend fun postPreachPlay(preachId: Int, preachPlay: PreachPlay): Result<*> =
        safeApiCall {
                val request = preachPlayToRequestMapper.map(preachPlay)
                preachRemoteDataSource.postPreachPlay(preachId, request)

                Result.Success(Unit)
            }

    /**
     * This method does not override the interface and has no flowOn. The request is built by the
     * same mapper postPreachPlay uses.
     */
    fun patchPreachPlay(preachPlay: PreachPlay, preachId: Int): Flow<Unit> = flow {
        unsafeApiCall {
            val request = preachPlayToRequestMapper.map(preachPlay)
            preachRemoteDataSource.patchPreachPlay(preachId, request)

            emit(Unit)
        }
    }

    /**
     * preachId and seriesExclude are handed to the remote source under its own parameter names,
     * sermonId and serieExclude.
     */
    override fun getRelatedPreaches(
        preachId: Int,
        limit: Int,
        offset: Int,
        seriesExclude: Int?
    ): Flow<PagedList<Preach>> = flow {
        unsafeApiCall {
            val response = preachRemoteDataSource.getRelatedPreaches(
                sermonId = preachId,
                limit = limit,
                offset = offset,
                serieExclude = seriesExclude
            )

            val entity = preachResponseToEntityPagedListMapper.map(response)

            emit(entity)
        }
    }.flowOn(dispatcher)

    override fun getPreachSeriesDetail(preachSeriesId: Int): Flow<PreachSeries> = flow {
        unsafeApiCall {
            val response = preachRemoteDataSource.getPreachSeriesDetail(preachSeriesId)
            val entity = preachSeriesResponseToEntityMapper.map(response)
            emit(entity)
        }
    }.flowOn(dispatcher)

    override fun getPreachSeries(
        limit: Int?,
        offset: Int?,
        isHighlighted: Boolean?,
        smallGroups: List<Int>?,
        recentPlayed: Boolean?,
        recentAdded: Boolean?,
        mostPopular: Boolean?,
        search: String?,
        preachesIsNull: Boolean?,
        categories: List<Int>?,
        isAbstract: Boolean?,
        hasAudio: Boolean?,
        hasVideo: Boolean?,
        hasText: Boolean?,
        yearMonth: Date?,
        day: Date?,
        thisMonth: Boolean?,
        thisWeek: Boolean?
    ): Flow<PagedList<PreachSeries>> = flow {
        unsafeApiCall {
            // The list becomes a comma-separated string with no spaces: listOf(1, 2, 3) prints as
            // "[1, 2, 3]", the spaces are removed to give "[1,2,3]", and removeSurrounding drops
            // the brackets to give "1,2,3". An empty list becomes an empty string rather than
            // null.
            val smallGroupsParsed = smallGroups
                ?.toString()
                ?.replace((" "), "")
                ?.removeSurrounding("[", "]")

            // Uses the same list-to-string conversion as smallGroups.
            val categoriesParsed = categories
                ?.toString()
                ?.replace((" "), "")
                ?.removeSurrounding("[", "]")

            // Only the year and month of yearMonth are sent. The day parameter below uses the full
            // year-month-day pattern.
            val yearMonthParsed = yearMonth
                ?.let {
                    DateFormatter.format(it, "yyyy-MM")
                }

            val dayParsed = day
                ?.let {
                    DateFormatter.format(it, "yyyy-MM-dd")
                }

            val response = preachRemoteDataSource.getPreachSeries(
                limit = limit,
                offset = offset,
                isHighlighted = isHighlighted,
                smallGroups = smallGroupsParsed,
                recentPlayed = recentPlayed,
                recentAdded = recentAdded,
                mostPopular = mostPopular,
                search = search,
                preachesIsNull = preachesIsNull,
                categories = categoriesParsed,
                isAbstract = isAbstract,
                hasAudio = hasAudio,
                hasVideo = hasVideo,
                hasText = hasText,
                yearMonth = yearMonthParsed,
                day = dayParsed,
                thisMonth = thisMonth,
                thisWeek = thisWeek
            )

            emit(
                preachSeriesResponseToEntityPagedListMapper.map(response)
            )
        }
    }.flowOn(dispatcher)

    /**
     * The choice is made when this method is called, not when the returned flow is collected. A
     * flow built from a saved token can therefore be collected after that token's hour has passed.
     */
    override fun getAccessToken(): Flow<String> {
        val now = Date()
        val accessTokenTime = Date(
            userLocalDataSource.getAccessUpdateTime()
        )

        // The stored time is the epoch-millisecond value written by getNewToken. A value of 0 is
        // treated as no token fetched yet, so a new one is requested.
        if (accessTokenTime.time == 0L) {
            return getNewToken()
        }

        // A saved token is reused for one hour after it was fetched
        val validDate = Calendar
            .getInstance()
            .apply {
                // Example: a token fetched at 10:00 gives a validDate of 11:00.
                time = accessTokenTime
                add(Calendar.HOUR_OF_DAY, 1)
            }
            .time

        // after is strict, so at exactly validDate the saved token is still returned. The new
        // token is fetched only once now is later than validDate.
        return if (now.after(validDate)) {
            getNewToken()
        } else {
            getSavedToken()
        }
    }

    /**
     * Unlike the other paged reads, this flow has no flowOn, so it runs in the collector's
     * context.
     */
    override fun getPreachCategories(
        limit: Int,
        offset: Int,
        preachSeriesIsNull: Boolean?,
        preachSeriesPreachesIsNull: Boolean?
    ): Flow<PagedList<PreachCategory>> = flow {
        unsafeApiCall {
            val response = preachRemoteDataSource.getPreachCategories(
                limit = limit,
                offset = offset,
                preachSeriesIsNull = preachSeriesIsNull,
                preachSeriesPreachesIsNull = preachSeriesPreachesIsNull
            )
            emit(
                preachCategoryResponseToEntityPagedListMapper.map(response)
            )
        }
    }

    /**
     * The token and the current time are saved before the emit. Calls to getAccessToken within the
     * next hour then take the saved path.
     */
    private fun getNewToken(): Flow<String> = flow {
        unsafeApiCall {
            val response = preachRemoteDataSource.getUserSoundcloudAccessToken()
            userLocalDataSource.saveAccessToken(
                response.accessToken,
                Date().time
            )

            emit(response.accessToken)
        }
    }

    /**
     * Emits whatever the local source holds, with no remote call and no check of its value.
     */
    private fun getSavedToken(): Flow<String> = flow {
        emit(userLocalDataSource.getAccessToken())
    }

}
