/*
 * Wraps each NewsService call so callers get the parsed body directly and see any failed request
 * as a thrown exception. Each method makes one service call, checks the retrofit Response and
 * unwraps its body, keeping no state between calls.
 */
package br.com.velrerix.data.data_sources.news

import br.com.velrerix.data.network.model.base.PagedListResponse
import br.com.velrerix.data.network.service.NewsService
import br.com.velrerix.models.BaseListResponse
import br.com.velrerix.models.News
import br.com.velrerix.models.NewsCategory
import retrofit2.HttpException

class NewsRemoteDataSourceImpl(private val service: NewsService) : NewsRemoteDataSource {
    override suspend fun getNews(
        query: String?,
        page: Long,
        categoryId: Long?,
    ): PagedListResponse<List<News>> {
        val response = service.getNews(query, page, categoryId)

        // A non-2xx status or a 2xx reply with an empty body both raise HttpException carrying the
        // response, so the !! below cannot fail.
        if (!response.isSuccessful || response.body() == null) {
            throw HttpException(response)
        }

        return response.body()!!
    }

    override suspend fun getNewsCategories(): BaseListResponse<NewsCategory> {
        val response = service.getNewsCategories()

        if (!response.isSuccessful || response.body() == null) {
            throw HttpException(response)
        }

        return response.body()!!
    }

    override suspend fun getNewsDetail(id: Int): News {
        val response = service.getNewsDetail(id)

        if (!response.isSuccessful || response.body() == null) {
            throw HttpException(response)
        }

        return response.body()!!
    }
}
