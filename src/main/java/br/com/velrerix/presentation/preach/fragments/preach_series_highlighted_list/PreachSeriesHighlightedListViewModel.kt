/*
 * Loads up to PAGE_SIZE highlighted series from offset 0 as soon as the view model is created, and
 * holds them as a Resource that starts as loading. Each page the flow emits replaces the value
 * with success, and a failure sets error.
 */
package br.com.velrerix.presentation.preach.fragments.preach_series_highlighted_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import preach.ListPreachSeriesUseCase
import preach.PreachSeries
import resource.Resource

/** The highlighted series, with their preaches. */
class PreachSeriesHighlightedListViewModel(
    private val listPreachSeriesUseCase: ListPreachSeriesUseCase
) : ViewModel() {
    private val mutableSeries = MutableLiveData<Resource<List<PreachSeries>>>(Resource.loading())
    val series: LiveData<Resource<List<PreachSeries>>> = mutableSeries

    init {
        viewModelScope.launch {
            listPreachSeriesUseCase(PAGE_SIZE, 0, isHighlighted = true)
                .catch { mutableSeries.value = Resource.error(it) }
                .collect { mutableSeries.value = Resource.success(it.items) }
        }
    }

    private companion object {
        const val PAGE_SIZE = 5
    }
}
