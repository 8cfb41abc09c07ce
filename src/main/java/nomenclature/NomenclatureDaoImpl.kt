/*
 * Implements the nomenclature DAO by hand on a Room database. replaceAll clears the table and
 * inserts the new rows inside one transaction. getByField reads the first row for a field into a
 * NomenclatureRoom. The insertion adapter binds each entity's fields to the insert's placeholders
 * in column order. The lookup acquires a pooled query, which it must release when done.
 */
package nomenclature

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import br.com.velrerix.data.room.nomenclature.database.NomenclatureRoom

/** NomenclatureDao on the nomenclature database's nomenclature_table (the code Room generates for it). */
class NomenclatureDaoImpl(private val database: RoomDatabase) : NomenclatureDao {
    private val insertion = object : EntityInsertionAdapter<NomenclatureRoom>(database) {
        // OR REPLACE makes a row with an existing key overwrite the old row instead of failing.
        override fun createQuery() =
            "INSERT OR REPLACE INTO `nomenclature_table` (`id`,`resource_uri`,`field`,`description`,`gender`,`singular`,`plural`) VALUES (?,?,?,?,?,?,?)"

        // Placeholders are numbered from 1 in the insert's column order, so the two must change
        // together.
        override fun bind(statement: SupportSQLiteStatement, entity: NomenclatureRoom) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindString(2, entity.resourceUri)
            statement.bindString(3, entity.field)
            // description is the only nullable column, and it is bound as NULL when missing.
            entity.description?.let { statement.bindString(4, it) } ?: statement.bindNull(4)
            statement.bindString(5, entity.gender)
            statement.bindString(6, entity.singular)
            statement.bindString(7, entity.plural)
        }
    }

    override fun replaceAll(nomenclatures: List<NomenclatureRoom>) {
        database.runInTransaction {
            // The delete runs in the same transaction as the insert, so a failed insert also rolls
            // back the delete and the old rows remain.
            database.openHelper.writableDatabase.execSQL("DELETE FROM `nomenclature_table`")
            insertion.insert(nomenclatures)
        }
    }

    override fun getByField(field: String): NomenclatureRoom? {
        // The pooled query must be released, and the finally block does this even when reading
        // throws.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM `nomenclature_table` WHERE `field` = ? LIMIT 1", 1)
        statement.bindString(1, field)
        try {
            // use closes the cursor on every path, including the early return of null when no row
            // matches.
            return query(database, statement, false, null).use { cursor ->
                if (!cursor.moveToFirst()) return null
                // Columns are found by name, so a missing column throws instead of reading the
                // wrong one.
                NomenclatureRoom(
                    cursor.getInt(cursor.getColumnIndexOrThrow("id")),
                    cursor.getString(cursor.getColumnIndexOrThrow("resource_uri")),
                    cursor.getString(cursor.getColumnIndexOrThrow("field")),
                    cursor.getColumnIndexOrThrow("description").let { if (cursor.isNull(it)) null else cursor.getString(it) },
                    cursor.getString(cursor.getColumnIndexOrThrow("gender")),
                    cursor.getString(cursor.getColumnIndexOrThrow("singular")),
                    cursor.getString(cursor.getColumnIndexOrThrow("plural")),
                )
            }
        } finally {
            statement.release()
        }
    }

    companion object {
        /**
         * No type converters are registered for this DAO.
         */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
