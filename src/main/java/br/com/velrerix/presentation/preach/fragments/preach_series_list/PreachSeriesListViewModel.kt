/*
 * Loads the first page of series for one list and holds it as a Resource. fetchSeries sets loading
 * and collects the flow that seriesFlow picks for the list's type, so each call reruns the query;
 * init calls it once. A SEARCH list combines the typed words with the filters saved in the
 * repository. Those filters are read again on every fetch, so fetching after the filter screen
 * applies picks up its choices.
 */
package br.com.velrerix.presentation.preach.fragments.preach_series_list

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.UserSession
import br.com.velrerix.presentation.preach.pages.filter.PreachSeriesFilterType
import java.util.Calendar
import br.com.velrerix.domain.model.base.PagedList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import preach.ListPreachSeriesUseCase
import preach.PreachSeries
import preachseries.PreachSeriesListRepository
import resource.Resource

class PreachSeriesListViewModel(
    val params: PreachSeriesListParams,
    private val listPreachSeriesUseCase: ListPreachSeriesUseCase,
    private val repository: PreachSeriesListRepository,
    private val application: Application
) : ViewModel() {
    private val mutableSeries = MutableLiveData<Resource<List<PreachSeries>>>()
    val series: LiveData<Resource<List<PreachSeries>>> = mutableSeries

    /**
     * A category's own name, when given, wins over the type's title.
     */
    val title: String
        get() = params.categoryName ?: application.getString(params.type.titleResourceId)

    init {
        fetchSeries()
    }

    fun fetchSeries() {
        mutableSeries.value = Resource.loading()
        viewModelScope.launch {
            seriesFlow()
                .catch { mutableSeries.value = Resource.error(it) }
                .collect { mutableSeries.value = Resource.success(it.items) }
        }
    }

    private fun seriesFlow() = when (params.type) {
        PreachSeriesListType.RECENT_PLAYED -> listPreachSeriesUseCase(PAGE_SIZE, 0, recentPlayed = true)
        PreachSeriesListType.RECENT_ADDED -> listPreachSeriesUseCase(PAGE_SIZE, 0, recentAdded = true)
        PreachSeriesListType.MOST_POPULAR -> listPreachSeriesUseCase(PAGE_SIZE, 0, mostPopular = true)
        // With no sub group in the session, listOfNotNull gives an empty list; a missing
        // categoryId does the same for CATEGORY.
        PreachSeriesListType.SMALL_GROUP_SELECTION -> listPreachSeriesUseCase(
            PAGE_SIZE, 0, smallGroups = listOfNotNull(UserSession.getInstance().subGroup?.id)
        )
        PreachSeriesListType.CATEGORY -> listPreachSeriesUseCase(PAGE_SIZE, 0, categories = listOfNotNull(params.categoryId))
        PreachSeriesListType.SEARCH -> searchFlow(repository.getFilters())
        PreachSeriesListType.RELATED_LIST -> listPreachSeriesUseCase(PAGE_SIZE, 0)
    }

    /** The words searched, narrowed by the filters the member saved (see PreachSeriesFilterViewModel). */
    private fun searchFlow(filters: List<String>): Flow<PagedList<PreachSeries>> {
        // Gives true or null for each option, never false.
        fun chosen(type: PreachSeriesFilterType) = if (type.name in filters) true else null
        // "CATEGORY:12:Youth" loses the prefix to become "12:Youth", is cut at the first colon to
        // "12" and gives 12. An id that is not a number is dropped.
        val categories = filters.filter { it.startsWith(CATEGORY_FILTER_PREFIX) }
            .mapNotNull { it.removePrefix(CATEGORY_FILTER_PREFIX).substringBefore(':').toIntOrNull() }
        return listPreachSeriesUseCase(
            PAGE_SIZE,
            0,
            search = params.search?.takeIf { it.isNotBlank() },
            categories = categories.takeIf { it.isNotEmpty() },
            hasAudio = chosen(PreachSeriesFilterType.AUDIO),
            hasVideo = chosen(PreachSeriesFilterType.VIDEO),
            hasText = chosen(PreachSeriesFilterType.TEXT),
            thisWeek = chosen(PreachSeriesFilterType.THIS_WEEK),
            thisMonth = chosen(PreachSeriesFilterType.THIS_MONTH),
            yearMonth = chosen(PreachSeriesFilterType.LAST_MONTH)?.let {
                // The current moment moved back one calendar month. Calendar clamps the day, so a
                // 31st becomes the last day of the month before.
                Calendar.getInstance().apply { add(Calendar.MONTH, -1) }.time
            }
        )
    }

    companion object {
        const val PAGE_SIZE = 20

        /** A saved category filter is "CATEGORY:", the category's id, ":" and its name. */
        const val CATEGORY_FILTER_PREFIX = "CATEGORY:"
    }
}
