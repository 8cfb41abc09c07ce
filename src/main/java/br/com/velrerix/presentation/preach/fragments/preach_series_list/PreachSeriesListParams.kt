package br.com.velrerix.presentation.preach.fragments.preach_series_list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Which series a list shows: its type, the category of a CATEGORY list, the words of a SEARCH list. */
@Parcelize
data class PreachSeriesListParams(
    val type: PreachSeriesListType,
    val categoryId: Int? = null,
    val categoryName: String? = null,
    val search: String? = null
) : Parcelable
