/*
 * Stores one search through the repository, suspending until the save returns.
 */
package br.com.velrerix.domain.usecase.search

import repositories.SearchRepository
import search.SearchDomain

class SaveSearchUseCase(private val repository: SearchRepository) {
    suspend operator fun invoke(search: SearchDomain) = repository.save(search)
}
