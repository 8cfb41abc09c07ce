/*
 * Lists news as a page filtered by optional text and category, lists the categories, and loads one
 * item by id; page is a page number, not an offset.
 */
package br.com.velrerix.data.data_sources.news

import br.com.velrerix.data.network.model.base.PagedListResponse
import br.com.velrerix.models.BaseListResponse
import br.com.velrerix.models.News
import br.com.velrerix.models.NewsCategory

interface NewsRemoteDataSource {
    suspend fun getNews(query: String?, page: Long, categoryId: Long?): PagedListResponse<List<News>>

    suspend fun getNewsCategories(): BaseListResponse<NewsCategory>

    suspend fun getNewsDetail(id: Int): News
}
