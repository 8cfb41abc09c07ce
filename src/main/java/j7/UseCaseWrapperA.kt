/*
 * Callable use case returning the repository's latest news.
 */
package j7

import repository.NewsRepository

/** Lists the newest news. */
class UseCaseWrapperA(private val newsRepository: NewsRepository) {
    suspend operator fun invoke() = newsRepository.getLastNews()
}
