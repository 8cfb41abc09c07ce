/*
 * Holds the state of a downloads list screen: the first page and further pages of downloads, the
 * category list, download counts and saved searches. fetchData records the filters, resets paging
 * and starts one request job, which goes to either getDownloadList or getDownloadListFromFolder.
 * Both of these post a Resource to _downloadResource, which downloadList maps for the view, and
 * update the page metadata that loadMore reads to request the next page. fetchData and loadMore
 * share fetchJob, so starting either one cancels any list request still running.
 */
package br.com.velrerix.presentation.download.fragments.download_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.domain.model.base.PageMeta
import br.com.velrerix.domain.model.base.PagedList
import br.com.velrerix.domain.model.base.nextPage
import br.com.velrerix.domain.model.download.Download
import br.com.velrerix.domain.model.download.DownloadCategory
import search.SearchDomain
import br.com.velrerix.domain.model.search.SearchType
import br.com.velrerix.domain.usecase.download.CountDownloadFlowUseCase
import br.com.velrerix.domain.usecase.download.DownloadHomeFlowUseCase
import br.com.velrerix.domain.usecase.download.ListCategoriesFlowUseCase
import br.com.velrerix.domain.usecase.download.ListDownloadsFlowUseCase
import br.com.velrerix.domain.usecase.search.SaveSearchUseCase
import common.RetryClickListener
import br.com.velrerix.presentation.download.fragments.download_list.DownloadListType.HOME_OR_FOLDER_RELATED_LIST
import br.com.velrerix.presentation.download.fragments.download_list.DownloadListType.PREACH_RELATED_LIST
import br.com.velrerix.presentation.download.fragments.download_list.DownloadListType.PREACH_RELATED_LIST_ON_TAB
import br.com.velrerix.presentation.download.fragments.download_list.DownloadListType.RELATED_LIST
import br.com.velrerix.presentation.download.fragments.download_list.DownloadListType.SEARCH_LIST
import br.com.velrerix.presentation.download.fragments.download_list.DownloadListType.SIMPLE_LIST
import resource.Resource
import br.com.velrerix.presentation.model.Status

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class DownloadListViewModel(
    params: DownloadListParams?,
    private val listDownloadsFlowUseCase: ListDownloadsFlowUseCase,
    private val countDownloadFlowUseCase: CountDownloadFlowUseCase,
    private val listCategoriesFlowUseCase: ListCategoriesFlowUseCase,
    private val downloadHomeFlowUseCase: DownloadHomeFlowUseCase,
    private val saveSearchUseCase: SaveSearchUseCase
) : ViewModel(), RetryClickListener {

    /**
     * Filters from the last fetchData call, which loadMore and onRetryClick use again.
     */
    private var category: Long? = null
    private var lastSearch: String? = null
    private var lastFolderPath: String? = null
    /**
     * Shared by fetchData and loadMore, so only the latest list request keeps running.
     */
    private var fetchJob: Job? = null
    /**
     * Tracks only the delayed save started by saveSearchAfterDelayTime.
     */
    private var searchJob: Job? = null

    /**
     * When no params are given, from is RECEIVE, so the init block does not fetch the list.
     */
    var params: DownloadListParams = params ?: DownloadListParams(DownloadListType.PREACH_RELATED_LIST, DownloadListFrom.RECEIVE, false)
        private set

    /**
     * Starts as success with a non-list payload, which downloadList maps to null until a real page
     * arrives.
     */
    private val _downloadResource = MutableLiveData<Resource<Any>>(Resource.success(""))
    val downloadResource: LiveData<Resource<Any>> = _downloadResource

    private val _countDownloadResource = MutableLiveData<Resource<Any>>()
    val countDownloadResource: LiveData<Resource<Any>> = _countDownloadResource

    val flag = MutableLiveData(false)

    /**
     * A success holding a PagedList passes through unchanged, and EMPTY_RESPONSE becomes a
     * zero-item page. Loading, error and any other payload become null.
     */
    val downloadList: LiveData<PagedList<Download>?> = downloadResource.map {
        when {
            it.status == Status.SUCCESS && it.data is PagedList<*> -> it.data as PagedList<Download>
            it.status == Status.EMPTY_RESPONSE -> emptyResponse()
            else -> null
        }
    }

    /**
     * Set to true by loadMore and back to false by the list calls when a response or an error
     * arrives. fetchData never sets it to true.
     */
    private val _loadingMore = MutableLiveData<Boolean>()
    val loadingMore: LiveData<Boolean>
        get() = _loadingMore

    private val _categoriesResource = MutableLiveData<Resource<Any>>()
    val categoriesResource: LiveData<Resource<Any>> = _categoriesResource

    val searchQuery = MutableLiveData("")

    /**
     * Only a success keeps its data, cast without a check, and every other status becomes null.
     */
    val categoryList: LiveData<PagedList<DownloadCategory>?> = categoriesResource.map {
        when {
            it.status == Status.SUCCESS -> it.data as PagedList<DownloadCategory>
            else -> null
        }
    }

    /**
     * Starts with defaultPageMeta, so loadMore has a page to advance from even before any response
     * arrives.
     */
    private val _pageMetaLiveData: MutableLiveData<PageMeta> by lazy { MutableLiveData(defaultPageMeta()) }
    val pageMetaLiveData: LiveData<PageMeta> = _pageMetaLiveData

    init {
        // The list loads at construction only for GET params that ask for it. Categories load
        // separately, whenever hasCategories is set.
        if (this.params.from == DownloadListFrom.GET && this.params.loadItemsOnStart()) {
            fetchData(null)
        }
        if (this.params.hasCategories) {
            fetchCategories()
        }
    }

    /**
     * The first-page metadata. fetchData resets to it, and the list calls compare a response's
     * page with it to tell whether the first page was empty.
     */
    private fun defaultPageMeta() = PageMeta(15, null, 0, 0)

    /**
     * For SEARCH_LIST, a null or empty query never reaches the use case. It posts a successful
     * zero-item page and clears searchQuery instead.
     */
    private suspend fun getDownloadList(limit: Int, page: Int, qString: String?, category: Long?, folderPath: String?) {
        if (this.params.type == SEARCH_LIST) {
            if (qString.isNullOrEmpty()) run {
                _downloadResource.postValue(Resource.success(emptyResponse()))
                searchQuery.postValue("")
                return
            }
            searchQuery.postValue(qString)
        }

        listDownloadsFlowUseCase(limit, page, qString, category?.let { listOf(category.toInt()) }, folderPath)
            .catch {
                // A cancellation caused by a newer request is not shown as an error, but the
                // loading-more flag is still cleared.
                if (it !is CancellationException) {
                    _downloadResource.postValue(Resource.error(it))
                }
                _loadingMore.postValue(false)
            }
            .collect { response ->
                if (response.items.isEmpty()) {
                    // An empty first page is reported as empty. An empty later page stays a
                    // success, so the rows already shown are not replaced with an empty state.
                    if (response.pageMeta.page == defaultPageMeta().page) {
                        _downloadResource.postValue(Resource.empty())
                    } else _downloadResource.postValue(Resource.success(response))
                } else _downloadResource.postValue(Resource.success(response))

                // Saving the response's metadata lets the next loadMore go on from the page just
                // received.
                _pageMetaLiveData.postValue(response.pageMeta)
                _loadingMore.postValue(false)
            }
    }

    private suspend fun getDownloadListFromFolder(limit: Int, page: Int, category: Long?) {
        // Filters by params.folderId and the category only, so the search text and folder path are
        // not used on this path.
        downloadHomeFlowUseCase(limit, page, params.folderId, category?.let { listOf(category.toInt()) })
            .catch {
                _downloadResource.postValue(Resource.error(it))
                _loadingMore.postValue(false)
            }
            .collect { response ->
                _pageMetaLiveData.postValue(response.pageMeta)

                _loadingMore.postValue(false)

                if (response.items.isEmpty()) {
                    if (response.pageMeta.page == defaultPageMeta().page) {
                        _downloadResource.postValue(Resource.empty())
                    } else _downloadResource.postValue(Resource.success(PagedList(response.pageMeta, response.items)))
                } else _downloadResource.postValue(Resource.success(PagedList(response.pageMeta, response.items)))
            }
    }

    /**
     * The when is an expression over every DownloadListType, so adding a type requires a branch
     * here.
     */
    fun titleRes(): Int {
        return when (params.type) {
            SEARCH_LIST, SIMPLE_LIST -> R.string.download_list_title
            RELATED_LIST -> R.string.download_list_title_related
            PREACH_RELATED_LIST -> R.string.download_list_title_preach_related
            HOME_OR_FOLDER_RELATED_LIST -> R.string.download_list_title
            PREACH_RELATED_LIST_ON_TAB -> R.string.download_list_title_preach_related
        }
    }

    /**
     * Cancelling first means a running first-page fetch is dropped in favour of the next page.
     */
    fun loadMore() {
        fetchJob?.cancel()

        fetchJob = viewModelScope.launch(Dispatchers.IO) {
            _loadingMore.postValue(true)
            pageMetaLiveData.value?.let {
                // Search results page through getDownloadList with the last search text; other
                // lists go through the folder use case. Both reuse the category stored by the last fetchData.
                if (params.type == SEARCH_LIST) {
                    // The page number comes from nextPage on the metadata the last response
                    // stored.
                    getDownloadList(it.limit.toInt(), (it.nextPage()).toInt(), lastSearch, category, lastFolderPath)
                } else getDownloadListFromFolder(it.limit.toInt(), (it.nextPage()).toInt(), category)
            }
        }
    }

    /**
     * While a delayed save is still pending, this returns and leaves that save to run. Otherwise
     * the save starts at once, and its job is not stored in searchJob.
     */
    fun saveSearch(query: String) {
        if (query.isEmpty()) return
        if (searchJob?.isActive == true) return
        searchJob?.cancel()

        viewModelScope.launch(Dispatchers.IO) {
            saveSearchUseCase(SearchDomain(query, SearchType.DOWNLOADS))
        }
    }

    /**
     * Debounces saves, because each call cancels the save still waiting. If "a", "ab" and "abc"
     * arrive within 3000 ms, only "abc" is saved.
     */
    fun saveSearchAfterDelayTime(query: String) {
        if (query.isEmpty()) return

        searchJob?.cancel()

        searchJob = viewModelScope.launch(Dispatchers.Default) {
            delay(3000)
            saveSearchUseCase(SearchDomain(query, SearchType.DOWNLOADS))
        }
    }

    /**
     * Replacing the metadata along with the list makes the next loadMore continue from the page of
     * the list given here.
     */
    fun updateDownloadList(list: PagedList<Download>) {
        _pageMetaLiveData.postValue(list.pageMeta)
        _downloadResource.postValue(Resource.success(list))
    }

    /**
     * postValue lets callers on any thread set the flag, and the value reaches observers later on
     * the main thread.
     */
    fun setFlag(boolean: Boolean) {
        flag.postValue(boolean)
    }

    override fun onRetryClick() {
        // Retry repeats only the request that failed and keeps the category, search text and
        // folder path in use.
        if (downloadResource.value?.status == Status.ERROR) fetchData(lastSearch, category, lastFolderPath)
        if (categoriesResource.value?.status == Status.ERROR) fetchCategories()
    }

    /**
     * Each call runs its own collection on viewModelScope and is never cancelled by a later call.
     * It reports loading, then either error or success, through countDownloadResource.
     */
    fun countDownload(downloadId: Int) {
        viewModelScope.launch {
            countDownloadFlowUseCase.invoke(downloadId, true)
                .onStart { _countDownloadResource.postValue(Resource.loading()) }
                .catch { _countDownloadResource.postValue(Resource.error(it)) }
                .collect { _countDownloadResource.postValue(Resource.success(it)) }
        }
    }

    /**
     * Every call starts a new collection, and earlier ones are not cancelled.
     */
    fun fetchCategories() {
        viewModelScope.launch {
            listCategoriesFlowUseCase(0, 0)
                .onStart { _categoriesResource.postValue(Resource.loading()) }
                .catch { _categoriesResource.postValue(Resource.error(it)) }
                .collect { _categoriesResource.postValue(Resource.success(it)) }
        }
    }

    fun fetchData(search: String?, category: Long? = null, folderPath: String? = null) {
        // Posting loading first makes downloadList emit null until the new page or an error
        // arrives.
        _downloadResource.postValue(Resource.loading())
        // Stored here so that loadMore and onRetryClick ask again with the same filters.
        this.category = category
        lastSearch = search
        lastFolderPath = folderPath

        // Cancelling the previous list request stops its late response from overwriting the
        // results for the new filters.
        fetchJob?.cancel()

        fetchJob = viewModelScope.launch(Dispatchers.IO) {
            // Paging restarts at the first page, so the next loadMore asks for the page after it.
            _pageMetaLiveData.postValue(defaultPageMeta())
            if (pageMetaLiveData.value != null) {

                // Folder-based lists ignore the search text and folder path passed to this call.
                if (params.loadMoreItemsFromFolder()) {
                    getDownloadListFromFolder(defaultPageMeta().limit.toInt(), defaultPageMeta().page.toInt(), category)
                } else {
                    getDownloadList(
                        defaultPageMeta().limit.toInt(),
                        defaultPageMeta().page.toInt(),
                        search,
                        category,
                        folderPath
                    )
                }
            }
        }
    }

    companion object {
        /**
         * A zero-item page, used when a search is blank and when a response is mapped as
         * EMPTY_RESPONSE.
         */
        fun emptyResponse() = PagedList<Download>(
            pageMeta = PageMeta(0, null, 0, 0),
            items = emptyList()
        )
    }
}
