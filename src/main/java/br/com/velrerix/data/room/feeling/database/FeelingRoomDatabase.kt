/*
 * Holds one process-wide feelings Room database, built lazily with double-checked locking; a
 * version change with no migration path, up or down, drops and recreates the data.
 */
package br.com.velrerix.data.room.feeling.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import feelingdao.FeelingDao

abstract class FeelingRoomDatabase : RoomDatabase() {
    abstract fun getFeelingDao(): FeelingDao

    companion object {
        @Volatile
        private var INSTANCE: FeelingRoomDatabase? = null

        fun getDatabase(context: Context): FeelingRoomDatabase {
            return INSTANCE ?: synchronized(this) {
                // Checking again inside the lock stops a thread that waited on the lock from
                // building a second database.
                INSTANCE?.let { return it }
                Room.databaseBuilder(
                    context.applicationContext,
                    FeelingRoomDatabase::class.java,
                    "feeling_database"
                )
                    .fallbackToDestructiveMigration()
                    .fallbackToDestructiveMigrationOnDowngrade()
                    .build().also {
                        INSTANCE = it
                    }
            }
        }
    }
}
