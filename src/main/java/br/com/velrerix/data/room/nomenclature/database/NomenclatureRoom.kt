package br.com.velrerix.data.room.nomenclature.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A nomenclature kept on the device: [field] is the thing named (cell, material...), [gender] its gender's name. */
@Entity(tableName = "nomenclature_table")
data class NomenclatureRoom(
    @PrimaryKey
    val id: Int,
    @ColumnInfo(name = "resource_uri")
    val resourceUri: String,
    val field: String,
    val description: String?,
    val gender: String,
    val singular: String,
    val plural: String,
)
