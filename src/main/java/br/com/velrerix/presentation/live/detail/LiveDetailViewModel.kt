/*
 * Loads the channel's current transmission and its reaction counts into one state, and sends
 * reactions whose server reply replaces that state. Reaction failures go to a separate message
 * stream, so the transmission already shown stays in place.
 */
package br.com.velrerix.presentation.live.detail

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.live.usecase.CountItemUI
import app.live.usecase.GetLiveUseCase
import app.live.usecase.SetLiveReactionsUseCase
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.data.network.util.unsafeApiCall
import br.com.velrerix.presentation.live.LiveChannelUI
import kotlinx.coroutines.launch
import live.LiveDetail
import mapper.Mapper
import state.KidState

/**
 * A channel's transmission on now with its reactions counted (Error when the channel has nothing on, or with the
 * server's or the connection's message); a reaction the member gives is counted by the server, and [reactionError]
 * tells when it could not be sent.
 */
class LiveDetailViewModel(
    val channel: LiveChannelUI,
    private val getLiveUseCase: GetLiveUseCase,
    private val resources: Mapper<Int, String>,
    private val setLiveReactionsUseCase: SetLiveReactionsUseCase,
    application: Application,
) : AndroidViewModel(application) {
    private val _state = MutableLiveData<KidState<LiveDetail>>(KidState.Idle())
    val state: LiveData<KidState<LiveDetail>> = _state

    private val _reactionError = MutableLiveData<String?>()
    val reactionError: LiveData<String?> = _reactionError

    fun loadLive() {
        // A channel with nothing on fails at once with a fixed message and makes no request.
        val liveId = channel.liveId ?: return run { _state.value = KidState.Error(resources.map(R.string.live_detail_off)) }
        _state.value = KidState.Loading()
        // Any throwable from the request becomes Error with its message, which may be empty.
        viewModelScope.launch {
            _state.value = try {
                KidState.Processed(unsafeApiCall { getLiveUseCase.fetchLive(liveId) })
            } catch (e: Throwable) {
                KidState.Error(e.message.orEmpty())
            }
        }
    }

    /** Gives the reaction once; the counts shown become the server's. */
    fun react(reaction: CountItemUI) {
        val liveId = channel.liveId ?: return
        // Cleared before each attempt so the screen, which ignores null, reports only this
        // attempt's failure.
        _reactionError.value = null
        viewModelScope.launch {
            try {
                // One reaction is sent as a count of 1, whatever count is shown. The reply's
                // transmission and counts become the new state with no Loading step, so the screen
                // stays filled while the request runs.
                _state.value = KidState.Processed(unsafeApiCall { setLiveReactionsUseCase(liveId, listOf(reaction.copy(count = 1))) })
            } catch (e: Throwable) {
                _reactionError.value = resources.map(R.string.live_reaction_error)
            }
        }
    }
}
