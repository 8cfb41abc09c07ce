/*
 * Sends one confirmation for a transmission id and reports it as Loading, then Processed, or Error
 * with the thrown message.
 */
package br.com.velrerix.presentation.live.detail.acceptjesus

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.velrerix.data.network.util.unsafeApiCall
import kotlinx.coroutines.launch
import state.KidState
import v6.AcceptJesusUseCase

/** Tells the church the member accepted Jesus during a transmission: Processed once told, or Error with the server's or the connection's message. */
class LiveDetailAcceptJesusViewModel(
    private val acceptJesusUseCase: AcceptJesusUseCase,
    app: Application,
) : AndroidViewModel(app) {
    private val _state = MutableLiveData<KidState<Unit>>(KidState.Idle())
    val state: LiveData<KidState<Unit>> = _state

    fun accept(liveId: Long) {
        // Loading is set before the coroutine starts, so the screen disables the button at once.
        _state.value = KidState.Loading()
        viewModelScope.launch {
            _state.value = try {
                // Any throwable, whether from the server or the connection, becomes Error with its
                // message, which may be empty.
                KidState.Processed(unsafeApiCall { acceptJesusUseCase(liveId) })
            } catch (e: Throwable) {
                KidState.Error(e.message.orEmpty())
            }
        }
    }
}
