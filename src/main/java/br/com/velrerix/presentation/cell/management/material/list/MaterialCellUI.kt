package br.com.velrerix.presentation.cell.management.material.list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A cell material (a PDF) as the material screens show it: its title, where it is downloaded from and the week it is for. */
@Parcelize
data class MaterialCellUI(
    val id: Long,
    val title: String,
    val url: String?,
    val resourceUri: String,
    val week: String? = null
) : Parcelable
