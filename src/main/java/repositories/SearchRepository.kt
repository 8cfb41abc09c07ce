/*
 * Suspend save and read of searches; the read is filtered by SearchType.
 */
package repositories

import br.com.velrerix.domain.model.search.SearchType
import search.SearchDomain

/** The member's latest searches, kept on the device. */
interface SearchRepository {
    suspend fun save(search: SearchDomain)

    suspend fun getSearches(type: SearchType): List<SearchDomain>
}
