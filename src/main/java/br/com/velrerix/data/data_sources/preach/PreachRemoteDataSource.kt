/*
 * Declares the preach endpoints: paged lists and details of series, categories and preaches,
 * related preaches, a SoundCloud access token, and play records.
 */
package br.com.velrerix.data.data_sources.preach

import br.com.velrerix.data.network.model.base.PagedListResponse
import br.com.velrerix.data.network.model.preach.PreachCategoryResponse
import br.com.velrerix.data.network.model.preach.PreachPlayRequest
import br.com.velrerix.data.network.model.preach.PreachResponse
import br.com.velrerix.data.network.model.preach.PreachSeriesResponse
import br.com.velrerix.data.network.model.preach.SoundcloudAccessTokenResponse

/** The preaches on the church's backend; each call returns the decoded body or throws. */
interface PreachRemoteDataSource {
    /**
     * Every filter is nullable, and paging here is optional too; categories, smallGroups,
     * yearMonth and day are strings, so callers format them before the call.
     */
    suspend fun getPreachSeries(
        limit: Int?,
        offset: Int?,
        isHighlighted: Boolean?,
        smallGroups: String?,
        recentPlayed: Boolean?,
        recentAdded: Boolean?,
        mostPopular: Boolean?,
        search: String?,
        preachesIsNull: Boolean?,
        categories: String?,
        isAbstract: Boolean?,
        hasAudio: Boolean?,
        hasVideo: Boolean?,
        hasText: Boolean?,
        yearMonth: String?,
        day: String?,
        thisMonth: Boolean?,
        thisWeek: Boolean?
    ): PagedListResponse<List<PreachSeriesResponse>>

    /**
     * Unlike the series list, limit and offset are required here; the two nullable flags narrow
     * categories by whether their series, or those series' preaches, are null.
     */
    suspend fun getPreachCategories(
        limit: Int,
        offset: Int,
        preachSeriesIsNull: Boolean?,
        preachSeriesPreachesIsNull: Boolean?
    ): PagedListResponse<List<PreachCategoryResponse>>

    suspend fun getPreachDetail(id: Int): PreachResponse

    suspend fun getPreachSeriesDetail(id: Int): PreachSeriesResponse

    /**
     * All arguments are optional; preachSeriesId limits the list to one series, and orderBy is
     * passed through as a string.
     */
    suspend fun getPreaches(
        limit: Int?,
        offset: Int?,
        preachSeriesId: Int?,
        orderBy: String?,
        isHighlighted: Boolean?
    ): PagedListResponse<List<PreachResponse>>

    /**
     * limit and offset are required; serieExclude may be null, while sermonId must be given.
     */
    suspend fun getRelatedPreaches(limit: Int, offset: Int, sermonId: Int, serieExclude: Int?): PagedListResponse<List<PreachResponse>>

    /**
     * UserLocalDataSource keeps such a token together with the time it was fetched.
     */
    suspend fun getUserSoundcloudAccessToken(): SoundcloudAccessTokenResponse

    /**
     * Patch and post both take and return a PreachPlayRequest for the preach with this id.
     */
    suspend fun patchPreachPlay(id: Int, body: PreachPlayRequest): PreachPlayRequest

    suspend fun postPreachPlay(id: Int, body: PreachPlayRequest): PreachPlayRequest
}
