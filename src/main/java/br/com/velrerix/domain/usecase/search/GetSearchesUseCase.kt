/*
 * Reads the stored searches of one type from the repository, suspending until they are loaded.
 */
package br.com.velrerix.domain.usecase.search

import br.com.velrerix.domain.model.search.SearchType
import repositories.SearchRepository

/** The latest searches of a type, the last made first. */
class GetSearchesUseCase(private val repository: SearchRepository) {
    suspend operator fun invoke(type: SearchType) = repository.getSearches(type)
}
