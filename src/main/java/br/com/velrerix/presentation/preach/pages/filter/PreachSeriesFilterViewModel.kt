/*
 * Holds the filter choices of the series search while the filter screen is open. The selection
 * starts as the filters saved in the repository and changes through select and clear. Only apply
 * writes it back, as a list. The categories load once in init into a Resource that starts as
 * loading.
 */
package br.com.velrerix.presentation.preach.pages.filter

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.velrerix.domain.model.preach.PreachCategory
import br.com.velrerix.presentation.preach.fragments.preach_series_list.PreachSeriesListViewModel.Companion.CATEGORY_FILTER_PREFIX
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import preach.ListPreachCategoriesUseCase
import preachseries.PreachSeriesListRepository
import resource.Resource

/** The series filters: media and publish date options and the categories; the chosen ones are saved on apply. */
class PreachSeriesFilterViewModel(
    private val repository: PreachSeriesListRepository,
    private val listPreachCategoriesUseCase: ListPreachCategoriesUseCase,
    private val application: Application
) : ViewModel() {
    /** The options, each as its saved key and its label. */
    val options = OPTIONS.map { it.name to application.getString(it.nameResourceId!!) }

    val categoryTitle: String = application.getString(PreachSeriesFilterType.CATEGORY.nameResourceId!!)

    private val mutableCategories = MutableLiveData<Resource<List<PreachCategory>>>(Resource.loading())
    val categories: LiveData<Resource<List<PreachCategory>>> = mutableCategories

    /**
     * A set, so choosing the same key twice keeps one copy, and its order is the order of
     * insertion.
     */
    private val selected = repository.getFilters().toMutableSet()

    init {
        viewModelScope.launch {
            listPreachCategoriesUseCase(0, 0, false, false)
                .catch { mutableCategories.value = Resource.error(it) }
                .collect { mutableCategories.value = Resource.success(it.items) }
        }
    }

    /**
     * This is the key that PreachSeriesListViewModel parses back. A saved key matches a box only
     * while the category keeps the same id and name.
     */
    fun categoryKey(category: PreachCategory) = "$CATEGORY_FILTER_PREFIX${category.id}:${category.name}"

    fun isSelected(key: String) = key in selected

    fun select(key: String, chosen: Boolean) {
        if (chosen) selected += key else selected -= key
    }

    fun clear() = selected.clear()

    fun apply() = repository.saveFilters(selected.toList())

    private companion object {
        // Every option type needs a name resource, or the !! in options throws when the view model
        // is built.
        val OPTIONS = listOf(
            PreachSeriesFilterType.AUDIO,
            PreachSeriesFilterType.VIDEO,
            PreachSeriesFilterType.TEXT,
            PreachSeriesFilterType.THIS_WEEK,
            PreachSeriesFilterType.THIS_MONTH,
            PreachSeriesFilterType.LAST_MONTH
        )
    }
}
