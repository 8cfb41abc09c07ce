/*
 * Serves paged series lists with filters, recently played, recently added and most popular series,
 * and series and preach detail. It also serves categories, related preaches, the SoundCloud token
 * and play reports. Every method returns the raw Response, so the caller handles failed statuses.
 */
package br.com.velrerix.data.network.service

import br.com.velrerix.data.network.model.base.PagedListResponse
import br.com.velrerix.data.network.model.preach.PreachCategoryResponse
import br.com.velrerix.data.network.model.preach.PreachPlayRequest
import br.com.velrerix.data.network.model.preach.PreachResponse
import br.com.velrerix.data.network.model.preach.PreachSeriesResponse
import br.com.velrerix.data.network.model.preach.SoundcloudAccessTokenResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Private to this file; it names the paged series Response that the four series-list endpoints
 * share, so their return types stay identical.
 */
private typealias SeriesPage = Response<PagedListResponse<List<PreachSeriesResponse>>>

/** The church's preaches: categories, series, preaches, the member's plays and the SoundCloud token. */
interface PreachService {
    // Every parameter is nullable and Retrofit drops nulls from the query, so a call with all
    // nulls fetches the unfiltered list. Passing only limit = 5 and isHighlighted = true sends
    // limit=5&is_highlighted=true. The double-underscore names are sent exactly as written.
    @GET("api/preach/series/")
    suspend fun getPreachSeries(
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("is_highlighted") isHighlighted: Boolean?,
        @Query("small_groups") smallGroups: String?,
        @Query("search") search: String?,
        @Query("preaches__isnull") preachesIsNull: Boolean?,
        @Query("categories") categories: String?,
        @Query("is_abstract") isAbstract: Boolean?,
        @Query("has_audio") hasAudio: Boolean?,
        @Query("has_video") hasVideo: Boolean?,
        @Query("has_text") hasText: Boolean?,
        @Query("year_month") yearMonth: String?,
        @Query("day") day: String?,
        @Query("this_month") thisMonth: Boolean?,
        @Query("this_week") thisWeek: Boolean?
    ): SeriesPage

    @GET("api/preach/series/recently_played/")
    suspend fun getPreachSeriesRecentlyPlayed(@Query("limit") limit: Int?, @Query("offset") offset: Int?): SeriesPage

    @GET("api/preach/series/recently_added/")
    suspend fun getPreachSeriesRecentlyAdded(@Query("limit") limit: Int?, @Query("offset") offset: Int?): SeriesPage

    @GET("api/preach/series/most_popular/")
    suspend fun getPreachSeriesMostPopular(@Query("limit") limit: Int?, @Query("offset") offset: Int?): SeriesPage

    @GET("api/preach/series/{id}/")
    suspend fun getPreachSeriesDetail(@Path("id") id: Int): Response<PreachSeriesResponse>

    // limit and offset are required here, unlike the series lists, while the two isnull filters
    // are omitted when null.
    @GET("api/preach/category/")
    suspend fun getPreachCategories(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("preach_series__isnull") preachSeriesIsNull: Boolean?,
        @Query("preach_series__preaches__isnull") preachSeriesPreachesIsNull: Boolean?
    ): Response<PagedListResponse<List<PreachCategoryResponse>>>

    @GET("api/preach/")
    suspend fun getPreaches(
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("preach_series") preachSeriesId: Int?,
        @Query("order_by") orderBy: String?,
        @Query("is_highlighted") isHighlighted: Boolean?
    ): Response<PagedListResponse<List<PreachResponse>>>

    @GET("api/preach/{id}/")
    suspend fun getPreachDetail(@Path("id") id: Int): Response<PreachResponse>

    // limit, offset and sermonId are always sent; serieExclude is dropped when null.
    @GET("api/preach/related/")
    suspend fun getRelatedPreaches(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("sermon") sermonId: Int,
        @Query("serie_exclude") serieExclude: Int?
    ): Response<PagedListResponse<List<PreachResponse>>>

    @GET("api/user/soundcloud/token/")
    suspend fun getUserSoundcloudAccessToken(): Response<SoundcloudAccessTokenResponse>

    // Posting and patching a play use the same request type, which is also the type of the reply's
    // body.
    @POST("api/preach/{id}/play/")
    suspend fun postPreachPlay(@Path("id") id: Int, @Body body: PreachPlayRequest): Response<PreachPlayRequest>

    @PATCH("api/preach/{id}/play/")
    suspend fun patchPreachPlay(@Path("id") id: Int, @Body body: PreachPlayRequest): Response<PreachPlayRequest>
}
