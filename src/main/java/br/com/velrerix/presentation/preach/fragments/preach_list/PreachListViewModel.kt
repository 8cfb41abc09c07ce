/*
 * Loads the first page of preaches for one list and holds it as a Resource that starts as loading.
 * init collects the flow that preachesFlow picks for the list's type. Each page replaces the value
 * with success, and a failure in the flow sets error.
 */
package br.com.velrerix.presentation.preach.fragments.preach_list

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.velrerix.domain.model.preach.Preach
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import preach.ListPreachesUseCase
import preach.PreachListFlowUseCase
import resource.Resource

class PreachListViewModel(
    val params: PreachListParams,
    private val preachListFlowUseCase: PreachListFlowUseCase,
    private val listPreachesUseCase: ListPreachesUseCase,
    private val application: Application
) : ViewModel() {
    private val mutablePreaches = MutableLiveData<Resource<List<Preach>>>(Resource.loading())
    val preaches: LiveData<Resource<List<Preach>>> = mutablePreaches

    val title: String
        get() = application.getString(params.type.titleResourceId)

    init {
        viewModelScope.launch {
            preachesFlow()
                .catch { mutablePreaches.value = Resource.error(it) }
                .collect { mutablePreaches.value = Resource.success(it.items) }
        }
    }

    /**
     * Only RELATED_LIST passes the series id as the last argument, and a missing preach id becomes
     * 0. Offset 0 means only the first PAGE_SIZE items load.
     */
    private fun preachesFlow() = when (params.type) {
        PreachListType.PREACHES_INSIDE_SERIES, PreachListType.HOME_PREACHES ->
            listPreachesUseCase(params.preachSeriesId, PAGE_SIZE, 0)
        PreachListType.RELATED_LIST ->
            preachListFlowUseCase(params.preachId ?: 0, PAGE_SIZE, 0, params.preachSeriesId)
        PreachListType.RELATED_LIST_INSIDE_SERIES ->
            preachListFlowUseCase(params.preachId ?: 0, PAGE_SIZE, 0, null)
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
