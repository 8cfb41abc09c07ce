/*
 * Holds the search screen's state. search publishes the results params and saves non-blank words
 * to the preach search history. loadFilters rereads the saved filters and repeats the last search,
 * and removeFilter writes the shorter filter list back before reloading.
 */
package br.com.velrerix.presentation.preach.pages.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.velrerix.domain.model.search.SearchType
import br.com.velrerix.domain.usecase.search.GetSearchesUseCase
import br.com.velrerix.domain.usecase.search.SaveSearchUseCase
import br.com.velrerix.presentation.preach.fragments.preach_series_list.PreachSeriesListParams
import br.com.velrerix.presentation.preach.fragments.preach_series_list.PreachSeriesListType
import kotlinx.coroutines.launch
import preachseries.PreachSeriesListRepository
import search.SearchDomain

/**
 * The series search: the words searched, kept among the member's latest searches, and the saved filters, which
 * narrow the results and can be taken off.
 */
class PreachSeriesSearchViewModel(
    private val repository: PreachSeriesListRepository,
    private val saveSearchUseCase: SaveSearchUseCase,
    private val getSearchesUseCase: GetSearchesUseCase
) : ViewModel() {
    /**
     * The last words searched, null until the first search; loadFilters searches them again so
     * that new filters apply.
     */
    private var query: String? = null

    private val mutableHistory = MutableLiveData<List<String>>()

    /** The latest searches of preaches, the last made first. */
    val history: LiveData<List<String>> = mutableHistory

    private val mutableFilters = MutableLiveData<List<String>>()

    /** The saved filters (see PreachSeriesFilterViewModel). */
    val filters: LiveData<List<String>> = mutableFilters

    private val mutableResults = MutableLiveData<PreachSeriesListParams>()

    /** The list of results to show, after each search and each change of the filters. */
    val results: LiveData<PreachSeriesListParams> = mutableResults

    init {
        loadHistory()
    }

    fun search(words: String) {
        query = words
        // Results are published even for blank words; only the save to history is skipped for
        // them.
        mutableResults.value = PreachSeriesListParams(PreachSeriesListType.SEARCH, search = words)
        if (words.isBlank()) return
        viewModelScope.launch {
            // Saved trimmed, and the history is read again only after the save returns, so the new
            // search is in it.
            saveSearchUseCase(SearchDomain(words.trim(), SearchType.PREACHES))
            loadHistory()
        }
    }

    fun loadFilters() {
        mutableFilters.value = repository.getFilters()
        query?.let(::search)
    }

    fun removeFilter(filter: String) {
        // Subtracting a value removes its first occurrence from the list; the result is saved and
        // everything is reloaded.
        repository.saveFilters(repository.getFilters() - filter)
        loadFilters()
    }

    private fun loadHistory() {
        viewModelScope.launch {
            mutableHistory.value = getSearchesUseCase(SearchType.PREACHES).map { it.query }
        }
    }
}
