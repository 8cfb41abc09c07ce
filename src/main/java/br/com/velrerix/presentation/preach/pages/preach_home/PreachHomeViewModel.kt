/*
 * Loads preach categories as soon as it is built and exposes them as a Resource stream, plus a
 * separate categoriesResult state for error and retry handling. A failed load sets an error, and a
 * retry click resets the state to loading and hands off to onErrorView. countRetry stops retrying
 * after six attempts by reporting success.
 */
package br.com.velrerix.presentation.preach.pages.preach_home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import br.com.velrerix.domain.model.preach.PreachCategory
import br.com.velrerix.presentation.model.Status

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

import common.RetryClickListener
import br.com.velrerix.domain.model.base.PagedList
import resource.Resource
import preach.ListPreachCategoriesUseCase

class PreachHomeViewModel(
        private val onErrorView: PreachHomeArgs,
        private val listPreachCategoriesUseCase: ListPreachCategoriesUseCase
) : ViewModel(), RetryClickListener {

    private var retryCount = 0
    private val maxRetries = 6

    private var failed = false

    val categoriesResult = MutableLiveData<Resource<String>>(Resource.loading())
    private val mutableCategories = MutableLiveData<Resource<PagedList<PreachCategory>>>()
    val categories: LiveData<Resource<PagedList<PreachCategory>>> = mutableCategories

    private val mutableProgress = MutableLiveData(0)
    val progress: MutableLiveData<Int> = mutableProgress

    /**
     * Yields the category page only when the status is SUCCESS; loading and error both map to
     * null.
     */
    val categoryList = categories.map {
        (it.status == Status.SUCCESS).takeIf { success -> success }?.let { _ ->
            it.data as PagedList<PreachCategory>
        }
    }

    private fun fetchCategories() {
        viewModelScope.launch {
            // onStart marks loading before the first item, catch turns a thrown error into an
            // error Resource, and each emitted page replaces the value with success.
            listPreachCategoriesUseCase(0, 0, false, false)
                    .onStart { mutableCategories.value = Resource.loading() }
                    .catch { mutableCategories.value = Resource.error(it) }
                    .collect { mutableCategories.value = Resource.success(it) }

        }
    }

    fun onLoadFailed() {
        failed = true
        categoriesResult.value = Resource.error(Throwable(""))
    }

    override fun onRetryClick() {
        categoriesResult.value = Resource.loading()
        failed = false
        onErrorView.onRetryClick()
    }

    fun countRetry() {
        // The sixth call and every call after it set success with an empty string; counts 1 to 5
        // change nothing.
        retryCount++
        if (retryCount >= maxRetries) {
            categoriesResult.value = Resource.success("")
        }
    }

    init {
        fetchCategories()
    }
}
