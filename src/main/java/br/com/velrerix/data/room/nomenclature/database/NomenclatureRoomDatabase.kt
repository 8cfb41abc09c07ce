package br.com.velrerix.data.room.nomenclature.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import nomenclature.NomenclatureDao

/**
 * One entity at schema version 1; exportSchema = false means no schema JSON is written for
 * migration checks.
 */
@Database(
    entities = [
        NomenclatureRoom::class,
    ],
    version = 1,
    exportSchema = false,
)
abstract class NomenclatureRoomDatabase : RoomDatabase() {

    abstract fun getNomenclatureDao(): NomenclatureDao

    companion object {

        @Volatile
        private var INSTANCE: NomenclatureRoomDatabase? = null

        fun getDatabase(context: Context): NomenclatureRoomDatabase {
            // Lock-free fast path: once INSTANCE is set, callers return it without entering the
            // synchronized block.
            val tempInstance = INSTANCE
            if (tempInstance != null) {
                return tempInstance
            }

            // INSTANCE is re-checked inside the lock, so two threads arriving together share a
            // single database.
            synchronized(this) {
                INSTANCE?.let { return it }
                // The initialized flag only chooses whether allowMainThreadQueries() is added to the builder; it is
                // read at build time, so setting it after the first call has no effect.
                val instance = if (isInitialized()) {
                    Room.databaseBuilder(
                        context.applicationContext,
                        NomenclatureRoomDatabase::class.java,
                        "nomenclature_database",
                    )
                        .fallbackToDestructiveMigration()
                        .allowMainThreadQueries()
                        .build()
                } else {
                    Room.databaseBuilder(
                        context.applicationContext,
                        NomenclatureRoomDatabase::class.java,
                        "nomenclature_database",
                    )
                        .fallbackToDestructiveMigration()
                        .build()
                }
                INSTANCE = instance

                return instance
            }
        }

        /**
         * initialized is a plain var, not volatile, and is set from outside this class.
         */
        fun isInitialized() = initialized

        var initialized = false
    }
}
