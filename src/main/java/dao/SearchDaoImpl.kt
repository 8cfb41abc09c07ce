/*
 * Keeps and reads recent searches in SQLite through Room: inserts go through a prepared adapter
 * inside a transaction, and reads bind the type and limit to a pooled query, then map each row
 * back to a SearchRoom.
 */
package dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import br.com.velrerix.data.room.search.database.SearchRoom

/** SearchDao on the search database's search_table (the code Room generates for it). */
class SearchDaoImpl(private val database: RoomDatabase) : SearchDao {
    /**
     * Compiles the insert once and binds each entity's three columns in the same order as the
     * statement's column list.
     */
    private val insertion = object : EntityInsertionAdapter<SearchRoom>(database) {
        override fun createQuery() = "INSERT OR REPLACE INTO `search_table` (`query`,`type`,`last_use_time`) VALUES (?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: SearchRoom) {
            statement.bindString(1, entity.query)
            statement.bindString(2, entity.type)
            statement.bindLong(3, entity.lastUseTime)
        }
    }

    override fun insert(search: SearchRoom) {
        database.runInTransaction { insertion.insert(search) }
    }

    /**
     * Example: type "preach" with limit 5 returns at most the five rows of that type with the
     * highest last_use_time, newest first.
     */
    override fun getSearches(type: String, limit: Int): List<SearchRoom> {
        val statement = RoomSQLiteQuery.acquire(
            "SELECT * FROM `search_table` WHERE `type` = ? ORDER BY `last_use_time` DESC LIMIT ?", 2
        )
        statement.bindString(1, type)
        statement.bindLong(2, limit.toLong())
        try {
            // The rows are read into a list inside use, before the cursor closes; calling toList
            // outside the block would read a closed cursor.
            return query(database, statement, false, null).use { cursor ->
                generateSequence { if (cursor.moveToNext()) cursor else null }.map {
                    SearchRoom(
                        it.getString(it.getColumnIndexOrThrow("query")),
                        it.getString(it.getColumnIndexOrThrow("type")),
                        it.getLong(it.getColumnIndexOrThrow("last_use_time"))
                    )
                }.toList()
            }
        } finally {
            // Returns the pooled statement even when reading throws.
            statement.release()
        }
    }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
