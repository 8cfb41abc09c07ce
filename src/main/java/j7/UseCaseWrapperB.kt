/*
 * Callable use case that forwards the query, page and category unchanged to the repository.
 */
package j7

import repository.NewsRepository

/** Lists a page of the news, found by query and category when given. */
class UseCaseWrapperB(private val newsRepository: NewsRepository) {
    suspend operator fun invoke(query: String?, page: Long, categoryId: Long?) =
        newsRepository.getNews(query, page, categoryId)
}
