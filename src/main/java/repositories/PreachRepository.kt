/*
 * Contract for preaches, their series and categories, and play progress. Reads return Flows;
 * postPreachPlay is the one suspend call, and it returns a Result. The interface extends
 * PreachSeriesListRepository, so an implementation also answers that interface's calls. List calls
 * page by limit and offset and give back a PagedList.
 */
package repositories

import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.model.base.PagedList
import br.com.velrerix.domain.model.preach.Preach
import br.com.velrerix.domain.model.preach.PreachCategory
import kotlinx.coroutines.flow.Flow
import playprogress.PreachPlayProgress
import preach.PreachSeries
import preachseries.PreachSeriesListRepository

interface PreachRepository : PreachSeriesListRepository {
    fun getAccessToken(): Flow<String>

    fun getPreachDetail(preachId: Int): Flow<Preach>

    /**
     * Every parameter defaults to null, so callers name only the filters they set.
     */
    fun getPreaches(
        limit: Int? = null,
        offset: Int? = null,
        preachSeriesId: Int? = null,
        orderBy: String? = null,
        isHighlighted: Boolean? = null
    ): Flow<PagedList<Preach>>

    suspend fun postPreachPlay(preachId: Int, preachPlay: PreachPlayProgress): Result<*>

    fun getRelatedPreaches(preachId: Int, limit: Int, offset: Int, seriesExclude: Int?): Flow<PagedList<Preach>>

    fun getPreachSeriesDetail(preachSeriesId: Int): Flow<PreachSeries>

    /**
     * Eighteen optional filters, all null by default. With named arguments a caller can pass, for
     * example, only limit = 10 and isHighlighted = true.
     */
    fun getPreachSeries(
        limit: Int? = null,
        offset: Int? = null,
        isHighlighted: Boolean? = null,
        smallGroups: List<Int>? = null,
        recentPlayed: Boolean? = null,
        recentAdded: Boolean? = null,
        mostPopular: Boolean? = null,
        search: String? = null,
        preachesIsNull: Boolean? = null,
        categories: List<Int>? = null,
        isAbstract: Boolean? = null,
        hasAudio: Boolean? = null,
        hasVideo: Boolean? = null,
        hasText: Boolean? = null,
        yearMonth: java.util.Date? = null,
        day: java.util.Date? = null,
        thisMonth: Boolean? = null,
        thisWeek: Boolean? = null
    ): Flow<PagedList<PreachSeries>>

    /**
     * Unlike the other list calls, limit, offset and both filters have no defaults here, so each
     * call must state all four.
     */
    fun getPreachCategories(
        limit: Int,
        offset: Int,
        preachSeriesIsNull: Boolean?,
        preachSeriesPreachesIsNull: Boolean?
    ): Flow<PagedList<PreachCategory>>
}
