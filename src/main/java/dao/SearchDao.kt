/*
 * The contract for keeping recent searches and reading them back by type.
 */
package dao

import br.com.velrerix.data.room.search.database.SearchRoom

interface SearchDao {
    /** Keeps the search, replacing the one with the same words. */
    fun insert(search: SearchRoom)

    /** The latest searches of a type, the last made first. */
    fun getSearches(type: String, limit: Int): List<SearchRoom>
}
