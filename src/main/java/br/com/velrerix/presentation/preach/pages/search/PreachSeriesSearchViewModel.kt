package br.com.velrerix.presentation.preach.pages.search

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.velrerix.presentation.preach.fragments.preach_series_list.PreachSeriesListParams
import br.com.velrerix.presentation.preach.fragments.preach_series_list.PreachSeriesListType
import br.com.velrerix.presentation.preach.fragments.preach_series_list.PreachSeriesListViewModel.Companion.CATEGORY_FILTER_PREFIX
import br.com.velrerix.presentation.preach.pages.filter.PreachSeriesFilterType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import preach.ListPreachCategoriesUseCase
import preachseries.PreachSeriesListRepository

/** The series search: the words searched and the saved filters, which narrow the results and can be taken off. */
class PreachSeriesSearchViewModel(
    private val repository: PreachSeriesListRepository,
    private val listPreachCategoriesUseCase: ListPreachCategoriesUseCase,
    private val application: Application
) : ViewModel() {
    private var query: String? = null
    private var categoryNames: Map<String, String> = emptyMap()

    private val mutableFilters = MutableLiveData<List<Pair<String, String>>>()

    /** The saved filters, each as its key and its label. */
    val filters: LiveData<List<Pair<String, String>>> = mutableFilters

    private val mutableResults = MutableLiveData<PreachSeriesListParams>()

    /** The list of results to show, after each search and each change of the filters. */
    val results: LiveData<PreachSeriesListParams> = mutableResults

    fun search(words: String) {
        query = words
        mutableResults.value = PreachSeriesListParams(PreachSeriesListType.SEARCH, search = words)
    }

    fun loadFilters() {
        viewModelScope.launch {
            val saved = repository.getFilters()
            if (saved.any { it.startsWith(CATEGORY_FILTER_PREFIX) } && categoryNames.isEmpty()) {
                categoryNames = runCatching { listPreachCategoriesUseCase(0, 0, false, false).first().items }
                    .getOrDefault(emptyList())
                    .associate { CATEGORY_FILTER_PREFIX + it.id to it.name }
            }
            mutableFilters.value = saved.map { it to label(it) }
            query?.let(::search)
        }
    }

    fun removeFilter(key: String) {
        repository.saveFilters(repository.getFilters() - key)
        loadFilters()
    }

    private fun label(key: String): String =
        PreachSeriesFilterType.entries.find { it.name == key }?.nameResourceId?.let(application::getString)
            ?: categoryNames[key]
            ?: key
}
