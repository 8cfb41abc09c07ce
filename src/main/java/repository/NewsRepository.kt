/*
 * Suspend news reads: the latest page, a search page by optional query and category, and one item
 * by id.
 */
package repository

import news.NewsItem
import paging.BasicPageResultWrapper

interface NewsRepository {
    /** The first page of the newest news; with no connection or a failing server, the last one received. */
    suspend fun getLastNews(): BasicPageResultWrapper<NewsItem>

    suspend fun getNews(query: String?, page: Long, categoryId: Long?): BasicPageResultWrapper<NewsItem>

    suspend fun getNewsDetail(id: Int): NewsItem
}
