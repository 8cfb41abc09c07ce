package br.com.velrerix.data.room.search.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A search the member made: its words, what it searched (SearchType's name) and when it was last made. */
@Entity(tableName = "search_table")
data class SearchRoom(
    @PrimaryKey
    val query: String,
    val type: String,
    @ColumnInfo(name = "last_use_time")
    val lastUseTime: Long
)
