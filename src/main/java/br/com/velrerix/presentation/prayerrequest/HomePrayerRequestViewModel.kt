/*
 * Turns a send into KidState. Blank text becomes an Error at once; otherwise the state goes to
 * Loading, and the use case's Result then maps to Processed or Error.
 */
package br.com.velrerix.presentation.prayerrequest

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.usecase.requestprayer.RequestPrayerUseCase
import kotlinx.coroutines.launch
import prayer.RequestPrayer
import state.KidState

/** Sends the member's prayer request: an empty one is refused here; the server's refusal comes with its message. */
class HomePrayerRequestViewModel(
    private val requestPrayerUseCase: RequestPrayerUseCase,
    application: Application,
) : AndroidViewModel(application) {
    private val _state = MutableLiveData<KidState<RequestPrayer>>(KidState.Idle())
    val state: LiveData<KidState<RequestPrayer>> = _state

    fun send(text: String) {
        // Whitespace-only text counts as empty and never reaches the use case.
        if (text.isBlank()) {
            _state.value = KidState.Error(getApplication<Application>().getString(R.string.prayer_request_empty))
            return
        }
        _state.value = KidState.Loading()
        viewModelScope.launch {
            // An error with no message gives empty text, which the fragment replaces with its own.
            _state.value = when (val result = requestPrayerUseCase(text)) {
                is Result.Success -> KidState.Processed(result.value)
                is Result.Error -> KidState.Error(result.message?.error?.message.orEmpty())
            }
        }
    }
}
