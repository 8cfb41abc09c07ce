/*
 * Keeps the live home in one state: the mapped channels plus a growing list of past transmissions.
 * loadLives fetches the channels and the first transmission page and stores that page's meta.
 * loadMore uses the meta to append the next page to the content already shown, guarded against
 * overlap and against running past the last page.
 */
package br.com.velrerix.presentation.live.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.live.usecase.GetLiveHomeUseCase
import app.live.usecase.GetReactionUseCase
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.data.network.util.unsafeApiCall
import br.com.velrerix.domain.model.base.PageMeta
import br.com.velrerix.domain.model.base.hasNextPage
import br.com.velrerix.presentation.live.LiveChannelUI
import kotlinx.coroutines.launch
import live.Live
import live.LiveChannel
import mapper.Mapper
import state.KidState

/**
 * The live home: the channels (Loading, then Processed, or Error with the server's or the connection's message) and
 * the past transmissions, the following pages as the member reaches the end of the list.
 */
class LiveHomeViewModel(
    private val getLiveHomeUseCase: GetLiveHomeUseCase,
    private val getReactionUseCase: GetReactionUseCase,
    private val channelMapper: Mapper<List<LiveChannel>, List<LiveChannelUI>>,
    resourceMapper: Mapper<List<Int>, List<String>>,
    application: Application,
) : AndroidViewModel(application) {
    /**
     * Channels are already mapped for the screen, while transmissions keep their domain type.
     */
    data class Content(val channels: List<LiveChannelUI>, val transmissions: List<Live>)

    /** The titles of the channels' and the past transmissions' sections. */
    val sectionTitles: List<String> = resourceMapper.map(listOf(R.string.live_channels, R.string.live_transmissions))

    private val _state = MutableLiveData<KidState<Content>>(KidState.Idle())
    val state: LiveData<KidState<Content>> = _state

    /**
     * Meta of the last transmission page received; null until the first load succeeds, so loadMore
     * does nothing before then.
     */
    private var pageMeta: PageMeta? = null
    /**
     * Set while a next-page request is in flight so that repeated scroll callbacks don't fire
     * duplicates.
     */
    private var loadingMore = false

    fun loadLives() {
        _state.value = KidState.Loading()
        viewModelScope.launch {
            try {
                val home = unsafeApiCall { getLiveHomeUseCase() }
                // Stores the first page's meta, so paging always continues from the most recent
                // full load.
                pageMeta = home.transmissions.pageMeta
                _state.value = KidState.Processed(Content(channelMapper.map(home.channels), home.transmissions.items))
            } catch (e: Throwable) {
                _state.value = KidState.Error(e.message.orEmpty())
            }
        }
    }

    /** Adds the next page of past transmissions while pages remain; a page that fails is asked again on the next call. */
    fun loadMore() {
        // Paging runs only over shown content, never during Loading or Error.
        val shown = (_state.value as? KidState.Processed)?.result ?: return
        // Stops once the meta says no page follows.
        val meta = pageMeta?.takeIf { it.hasNextPage() } ?: return
        if (loadingMore) return
        loadingMore = true
        viewModelScope.launch {
            try {
                // The page is requested using the last meta, and its own meta replaces it for the
                // next call.
                val page = unsafeApiCall { getReactionUseCase(meta) }
                pageMeta = page.pageMeta
                // New items are appended to the content captured before the request, e.g. 10 shown
                // plus a page of 10 gives 20.
                _state.value = KidState.Processed(shown.copy(transmissions = shown.transmissions + page.items))
            } catch (_: Throwable) {
            } finally {
                // Reset on success and on failure; a failed page is swallowed and leaves the state
                // as it was, so the next scroll to the bottom asks again.
                loadingMore = false
            }
        }
    }
}
