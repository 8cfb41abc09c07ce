/*
 * Pages news from the remote source and keeps the first page in a local source as a fallback for
 * getLastNews.
 */
package br.com.velrerix.data.repository

import br.com.velrerix.data.data_sources.news.NewsRemoteDataSource
import br.com.velrerix.models.News
import news.NewsItem
import news.NewsItemMapper
import news.NewsLocalDataSource
import paging.BasicPageResultWrapper
import paging.PagedListMapper
import repository.NewsRepository

class NewsRepositoryImpl(
    private val remoteDataSource: NewsRemoteDataSource,
    private val pagedListMapper: PagedListMapper<News, NewsItem>,
    private val localDataSource: NewsLocalDataSource,
) : NewsRepository {
    private val itemMapper = NewsItemMapper()

    /**
     * On success the first page (no query, page 1, no category) is stored. On any failure the
     * stored page is returned instead, and the error is rethrown only when nothing has been stored
     * yet.
     */
    override suspend fun getLastNews(): BasicPageResultWrapper<NewsItem> = try {
        getNews(null, 1, null).also { localDataSource.lastNews = it }
    } catch (e: Throwable) {
        localDataSource.lastNews ?: throw e
    }

    override suspend fun getNews(query: String?, page: Long, categoryId: Long?) =
        pagedListMapper.mapPagedList(remoteDataSource.getNews(query, page, categoryId))

    override suspend fun getNewsDetail(id: Int) = itemMapper.map(remoteDataSource.getNewsDetail(id))
}
