package br.com.velrerix.presentation.preach.fragments.preach_list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Which preaches a list shows: those of a series, or those related to a preach (leaving out its series). */
@Parcelize
data class PreachListParams(
    val type: PreachListType,
    val preachSeriesId: Int? = null,
    val preachId: Int? = null
) : Parcelable
