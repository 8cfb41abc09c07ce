/*
 * Keeps one process-wide Room database of SearchRoom rows in the file search_database, reached
 * through SearchDao. getDatabase returns the cached instance or builds it under the companion lock
 * and stores it in the volatile INSTANCE field. The initialized flag must be set before the first
 * call for main-thread queries to be allowed. With both destructive-migration options, any version
 * change, up or down, recreates the tables instead of migrating them.
 */
package br.com.velrerix.data.room.search.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import dao.SearchDao

@Database(
    entities = [
        SearchRoom::class,
    ],
    version = 1,
    exportSchema = false,
)
abstract class SearchRoomDatabase : RoomDatabase() {

    abstract fun getSearchDao(): SearchDao

    companion object {

        @Volatile
        private var INSTANCE: SearchRoomDatabase? = null

        fun getDatabase(context: Context): SearchRoomDatabase {
            // Reading the volatile field once into a local lets every call after the first skip
            // the lock.
            val tempInstance = INSTANCE
            if (tempInstance != null) {
                return tempInstance
            }

            // INSTANCE is re-checked inside the lock, so concurrent first calls share a single
            // database.
            synchronized(this) {
                INSTANCE?.let { return it }
                // When initialized is true, main thread queries are allowed too; both branches
                // share the same file name.
                val instance = if (isInitialized()) {
                    Room.databaseBuilder(
                        context.applicationContext,
                        SearchRoomDatabase::class.java,
                        "search_database",
                    )
                        .fallbackToDestructiveMigration()
                        .allowMainThreadQueries()
                        .fallbackToDestructiveMigrationOnDowngrade()
                        .build()
                } else {
                    Room.databaseBuilder(
                        context.applicationContext,
                        SearchRoomDatabase::class.java,
                        "search_database",
                    )
                        .fallbackToDestructiveMigration()
                        .fallbackToDestructiveMigrationOnDowngrade()
                        .build()
                }
                // Stored before returning, so later callers take the unlocked path.
                INSTANCE = instance

                return instance
            }
        }

        fun isInitialized() = initialized

        var initialized = false
    }
}
