/*
 * Loads the first page of news into a KidState held in LiveData and appends later pages to the
 * Processed list. loadNews resets paging and replaces the state. loadMore works only on a
 * Processed state and reads the page number and pagination that loadNews stored. The loadingMore
 * flag keeps it to one next-page request at a time.
 */
package br.com.velrerix.presentation.news.list

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.velrerix.data.network.util.unsafeApiCall
import j7.UseCaseWrapperA
import j7.UseCaseWrapperB
import kotlinx.coroutines.launch
import news.NewsItem
import paging.Pagination
import paging.hasNextPage
import state.KidState

/**
 * The news list: the newest news (Loading, then Processed, or Error with the server's or the connection's message),
 * then the following pages as the member reaches the end of the list.
 */
class NewsViewModel(
    application: Application,
    private val listLastNewsUseCaseWrapper: UseCaseWrapperA,
    private val listNewsUseCaseWrapper: UseCaseWrapperB,
) : AndroidViewModel(application) {
    private val _state = MutableLiveData<KidState<List<NewsItem>>>(KidState.Idle())
    val state: LiveData<KidState<List<NewsItem>>> = _state

    /**
     * The last page merged into the list. loadNews sets it back to 1 and loadMore asks for page +
     * 1, so after the first load it asks for 2, then 3.
     */
    private var page = 1L
    private var pagination: Pagination? = null
    private var loadingMore = false

    fun loadNews() {
        _state.value = KidState.Loading()
        viewModelScope.launch {
            try {
                val news = unsafeApiCall { listLastNewsUseCaseWrapper() }
                page = 1
                pagination = news.pagination
                _state.value = KidState.Processed(news.items)
            } catch (e: Throwable) {
                // An exception without a message gives an Error with empty text.
                _state.value = KidState.Error(e.message.orEmpty())
            }
        }
    }

    /** Adds the next page to the news shown, while pages remain; a page that fails is asked again on the next call. */
    fun loadMore() {
        // Only a Processed state is extended; while Loading or after an Error this does nothing.
        val shown = (_state.value as? KidState.Processed)?.result ?: return
        // A null pagination counts as no next page.
        if (loadingMore || pagination?.hasNextPage() != true) return
        loadingMore = true
        viewModelScope.launch {
            try {
                val news = unsafeApiCall { listNewsUseCaseWrapper(null, page + 1, null) }
                page++
                pagination = news.pagination
                _state.value = KidState.Processed(shown + news.items)
            } catch (_: Throwable) {
            } finally {
                loadingMore = false
            }
        }
    }
}
