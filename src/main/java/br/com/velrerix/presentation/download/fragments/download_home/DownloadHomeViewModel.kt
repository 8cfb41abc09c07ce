/*
 * Pages through a folder's downloads by collecting a use case flow and publishes the result as
 * LiveData. fetchData posts loading on its first call and refreshing on later ones. It requests
 * the page named by the stored metadata only while that metadata reports a next page, and it
 * replaces the metadata with each collected page's. Each page ends as error, empty or success in
 * the UI state, and non-empty pages also set the empty and list visibility flags. The loading flag
 * changes only through showLoading and hideLoading.
 */
package br.com.velrerix.presentation.download.fragments.download_home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.velrerix.domain.model.download.DownloadFolderContent

import resource.Resource

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

import br.com.velrerix.domain.model.base.PageMeta
import br.com.velrerix.domain.model.base.hasNextPage
import br.com.velrerix.domain.model.base.pageNumber

import common.RetryClickListener

import br.com.velrerix.domain.usecase.download.DownloadHomeFlowUseCase

class DownloadHomeViewModel(
    private val downloadHomeFlowUseCase: DownloadHomeFlowUseCase,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel(), RetryClickListener {

    private val uiState = MutableLiveData<Resource<DownloadFolderContent>>()
    private val emptyVisibility = MutableLiveData<Boolean>()
    private val listVisibility = MutableLiveData<Boolean>()
    private val refreshing = MutableLiveData<Boolean>()
    private val loadingFlag = MutableLiveData(true)
    val loadingLiveData: LiveData<Boolean> = loadingFlag

    /**
     * This stays unset until the first fetchData, which uses that to tell a first load from a
     * later refresh. Afterwards it holds the last collected page's metadata.
     */
    private lateinit var meta: PageMeta
    private var folderId: Long? = null
    /**
     * This starts at -1, so hideListOnFirstPage does nothing until setCurrentPage(0) is called.
     */
    private var currentPage: Long = -1

    fun getUiState(): LiveData<Resource<DownloadFolderContent>> = uiState

    fun getListVisibility(): MutableLiveData<Boolean> = listVisibility

    fun getEmptyVisibility(): MutableLiveData<Boolean> = emptyVisibility

    override fun onRetryClick() {
        uiState.postValue(Resource.loading())
        fetchData(folderId?.toInt())
    }

    fun fetchData(newFolderId: Int?) {
        if (!this::meta.isInitialized) {
            uiState.postValue(Resource.loading())
            meta = PageMeta(NEXT_PAGE_NUMBER.toLong(), NEXT_PAGE_URL, 0L, 0L)
        } else refreshing.postValue(true)

        if (meta.hasNextPage()) {
            viewModelScope.launch(dispatcher) {
                // This is stored inside the coroutine, so onRetryClick refetches the folder of the
                // last launched fetch.
                folderId = newFolderId?.toLong()
                val page = meta.pageNumber().toInt()
                downloadHomeFlowUseCase.execute(DEFAULT_PAGE_SIZE, page, folderId, null)
                    .catch {
                        uiState.postValue(Resource.error(it))
                    }.collect { content ->
                        meta = content.pageMeta
                        // Verifica se a pasta esta saziu
                        if (content.folders.isEmpty() && content.files.isEmpty()) {
                            // Empty means no folders and no files, and in that case the visibility
                            // flags keep their previous values.
                            uiState.postValue(Resource.empty())
                        } else {
                            if (content.files.isEmpty()) hideEmpty()
                            else showEmpty()

                            if (content.folders.isEmpty()) hideListOnFirstPage()
                            else showList()

                            uiState.postValue(Resource.success(content))
                        }
                    }
            }
        }
        refreshing.postValue(false)
    }

    fun hideListOnFirstPage() {
        if (this.currentPage == 0L) {
            listVisibility.postValue(false)
        }
    }

    fun hideEmpty() {
        emptyVisibility.postValue(false)
    }

    fun setCurrentPage(length: Long) {
        currentPage = length
    }

    fun hideLoading() {
        loadingFlag.postValue(false)
    }

    fun showLoading() {
        loadingFlag.postValue(true)
    }

    fun showEmpty() {
        emptyVisibility.postValue(true)
    }

    fun showList() {
        listVisibility.postValue(true)
    }

    companion object {
        const val DEFAULT_PAGE_SIZE = 15
        const val NEXT_PAGE_NUMBER = 0
        const val NEXT_PAGE_URL = "next"
    }
}
