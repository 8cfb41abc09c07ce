/*
 * Loads one news item by id through its use case and reports Loading, then Processed with the
 * item, or Error.
 */
package br.com.velrerix.presentation.news.detail

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.velrerix.data.network.util.unsafeApiCall
import j7.UseCaseWrapperC
import kotlinx.coroutines.launch
import news.NewsItem
import state.KidState

/** A news item in full: Loading, then Processed, or Error with the server's or the connection's message. */
class NewsDetailViewModel(
    private val getNewsDetailUseCaseWrapper: UseCaseWrapperC,
    application: Application,
) : AndroidViewModel(application) {
    private val _state = MutableLiveData<KidState<NewsItem>>(KidState.Idle())
    val state: LiveData<KidState<NewsItem>> = _state

    fun loadNews(id: Int) {
        _state.value = KidState.Loading()
        viewModelScope.launch {
            _state.value = try {
                // Any throwable becomes Error with its message, which may be empty; the screen
                // then falls back to a generic text.
                KidState.Processed(unsafeApiCall { getNewsDetailUseCaseWrapper(id) })
            } catch (e: Throwable) {
                KidState.Error(e.message.orEmpty())
            }
        }
    }
}
