/*
 * Room-backed search history. Both calls switch to the IO dispatcher before touching the DAO, and
 * rows map to and from SearchData.
 */
package searchsource

import br.com.velrerix.data.room.search.database.SearchRoom
import dao.SearchDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import storage.SearchData

/** The searches kept in the search database, each with the time it was last made. */
class SearchLocalDataSourceImpl(private val searchDao: SearchDao) {
    suspend fun save(search: SearchData) = withContext(Dispatchers.IO) {
        // The timestamp is taken at insert time, and the filter field is not stored.
        searchDao.insert(SearchRoom(search.query, search.type, System.currentTimeMillis()))
    }

    suspend fun getSearches(type: String): List<SearchData> = withContext(Dispatchers.IO) {
        searchDao.getSearches(type, HISTORY_SIZE).map { SearchData(it.query, it.type) }
    }

    private companion object {
        /**
         * Reads ask the DAO for at most ten entries of a type.
         */
        const val HISTORY_SIZE = 10
    }
}
