/*
 * Implements FeelingDao with explicit SQL on a RoomDatabase. Writes go through two insertion
 * adapters, which bind entity fields to INSERT OR REPLACE statements. Reads go through select,
 * which runs a raw query and builds one object per cursor row with a lambda. Nullable columns pass
 * through bindLongOrNull and longOrNull, so SQL NULL and Kotlin null map to each other in both
 * directions.
 */
package feelingdao

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import br.com.velrerix.data.room.feeling.model.FeelingConfigurationEntity
import br.com.velrerix.data.room.feeling.model.FeelingHistoryEntity

/** FeelingDao on the feeling database's tables (the code Room generates for it). */
class FeelingDaoImpl(private val database: RoomDatabase) : FeelingDao {
    /**
     * INSERT OR REPLACE means saving a configuration with an id already in the table overwrites
     * that row instead of adding a second one.
     */
    private val configurationInsertion = object : EntityInsertionAdapter<FeelingConfigurationEntity>(database) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `feeling_configuration` (`id`,`has_feeling_notification`,`notification_frequency`,`put_in_blacklist_after`,`send_recovery_message_after`,`last_feeling_configuration_date`) VALUES (?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: FeelingConfigurationEntity) {
            statement.bindLong(1, entity.id.toLong())
            // The flag is stored as 1 or 0, and null stays NULL; getConfiguration reads any
            // non-zero value back as true.
            statement.bindLongOrNull(2, entity.hasFeelingNotification?.let { if (it) 1L else 0L })
            statement.bindLongOrNull(3, entity.notificationFrequency)
            statement.bindLongOrNull(4, entity.putInBlacklistAfter)
            statement.bindLongOrNull(5, entity.sendRecoveryMessageAfter)
            statement.bindLongOrNull(6, entity.lastFeelingConfigurationDate)
        }
    }

    private val historyInsertion = object : EntityInsertionAdapter<FeelingHistoryEntity>(database) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `feeling_history` (`id`,`filterType`,`type`,`notificationDate`,`nextNotificationDate`,`status`) VALUES (?,?,?,?,?,?)"

        // Bind indexes start at 1 and follow the column list in createQuery; reordering one
        // without the other puts values in the wrong columns.
        override fun bind(statement: SupportSQLiteStatement, entity: FeelingHistoryEntity) {
            statement.bindString(1, entity.id)
            statement.bindString(2, entity.filterType)
            statement.bindString(3, entity.type)
            statement.bindLong(4, entity.notificationDate)
            // nextNotificationDate is the only nullable history field; the others bind directly
            // and must not be null.
            statement.bindLongOrNull(5, entity.nextNotificationDate)
            statement.bindString(6, entity.status)
        }
    }

    override fun saveConfiguration(configuration: FeelingConfigurationEntity) = configurationInsertion.insert(configuration)

    /**
     * LIMIT 1 with firstOrNull gives null for an empty table. With no ORDER BY, which row comes
     * back when there are several is up to SQLite.
     */
    override fun getConfiguration(): FeelingConfigurationEntity? = select("SELECT * FROM `feeling_configuration` LIMIT 1") {
        FeelingConfigurationEntity(
            getInt(getColumnIndexOrThrow("id")),
            longOrNull("has_feeling_notification")?.let { it != 0L },
            longOrNull("notification_frequency"),
            longOrNull("put_in_blacklist_after"),
            longOrNull("send_recovery_message_after"),
            longOrNull("last_feeling_configuration_date"),
        )
    }.firstOrNull()

    /**
     * Every item goes through the same replacing statement, so when two items share an id, the one
     * later in the list is kept.
     */
    override fun saveHistory(items: List<FeelingHistoryEntity>) = historyInsertion.insert(items)

    /**
     * No ORDER BY, so the entries come in whatever order SQLite returns them.
     */
    override fun getHistory(): List<FeelingHistoryEntity> = select("SELECT * FROM `feeling_history`") {
        FeelingHistoryEntity(
            getString(getColumnIndexOrThrow("id")),
            getString(getColumnIndexOrThrow("filterType")),
            getString(getColumnIndexOrThrow("type")),
            getLong(getColumnIndexOrThrow("notificationDate")),
            longOrNull("nextNotificationDate"),
            getString(getColumnIndexOrThrow("status")),
        )
    }

    /**
     * Acquires a pooled query with zero bound arguments; the finally block releases it even when
     * the query or a row lambda throws.
     */
    private fun <T> select(sql: String, row: Cursor.() -> T): List<T> {
        val statement = RoomSQLiteQuery.acquire(sql, 0)
        try {
            // use closes the cursor. generateSequence stops at the first null, so a row lambda
            // that returned null would end the list at that row.
            return query(database, statement, false, null).use { cursor ->
                generateSequence { if (cursor.moveToNext()) cursor.row() else null }.toList()
            }
        } finally {
            statement.release()
        }
    }

    /**
     * Looks the column up by name and checks isNull first, so a NULL comes back as null rather
     * than as whatever getLong gives for it.
     */
    private fun Cursor.longOrNull(column: String) = getColumnIndexOrThrow(column).let { if (isNull(it)) null else getLong(it) }

    /**
     * A null value binds SQL NULL at the index, and any other value binds as a long.
     */
    private fun SupportSQLiteStatement.bindLongOrNull(index: Int, value: Long?) = value?.let { bindLong(index, it) } ?: bindNull(index)

    /**
     * Empty: every field binds as a long or string, so no type converters are needed.
     */
    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
