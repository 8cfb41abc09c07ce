/*
 * Loads one series through GetPreachSeriesDetailUseCase as soon as the ViewModel exists and
 * exposes it as a Resource. The value is loading first, then success for each value the flow
 * emits, or error if the flow fails.
 */
package br.com.velrerix.presentation.preach.pages.preach_series_detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import preach.GetPreachSeriesDetailUseCase
import preach.PreachSeries
import resource.Resource
import settings.AppSettingsRepository

class PreachSeriesDetailViewModel(
    val seriesId: Int,
    private val getPreachSeriesDetailUseCase: GetPreachSeriesDetailUseCase,
    private val appSettingsRepository: AppSettingsRepository
) : ViewModel() {
    private val mutableSeries = MutableLiveData<Resource<PreachSeries>>()
    val series: LiveData<Resource<PreachSeries>> = mutableSeries

    init {
        // Runs once per ViewModel, so a recreated activity reuses the loaded series instead of
        // fetching it again.
        fetchSeries()
    }

    private fun fetchSeries() {
        mutableSeries.value = Resource.loading()
        viewModelScope.launch {
            getPreachSeriesDetailUseCase(seriesId)
                .catch { mutableSeries.value = Resource.error(it) }
                .collect { mutableSeries.value = Resource.success(it) }
        }
    }
}
