/*
 * Callable use case returning one news item's detail by id.
 */
package j7

import repository.NewsRepository

/** One news item, in full. */
class UseCaseWrapperC(private val newsRepository: NewsRepository) {
    suspend operator fun invoke(id: Int) = newsRepository.getNewsDetail(id)
}
