/*
 * Fetches pages of news, the news categories, and one news item by id, each as a raw Response.
 */
package br.com.velrerix.data.network.service

import br.com.velrerix.data.network.model.base.PagedListResponse
import br.com.velrerix.models.BaseListResponse
import br.com.velrerix.models.News
import br.com.velrerix.models.NewsCategory
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface NewsService {
    /** A page (from 1) of the church's news, newest first, found by [query] and [categoryId] when given. */
    @GET("api/news/")
    suspend fun getNews(
        @Query("q") query: String?,
        @Query("page") page: Long,
        @Query("category") categoryId: Long?,
    ): Response<PagedListResponse<List<News>>>

    @GET("api/news/category/")
    suspend fun getNewsCategories(): Response<BaseListResponse<NewsCategory>>

    /**
     * Returns one item; a failed status arrives in the Response, not as an exception.
     */
    @GET("api/news/{id}/")
    suspend fun getNewsDetail(@Path("id") id: Int): Response<News>
}
