/*
 * Sends a support contact request through the injected repository and exposes the progress of that
 * request as states in uiState, which the screen can observe.
 */
package br.com.velrerix.presentation.contact_support

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.velrerix.domain.model.contact_support.ContactUs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import state.JourneyDetailUiEffect
import repository.ContactUsRepository as RemoteDataSource

class ContactUsViewModel(private val contactUsUseCase: RemoteDataSource) : ViewModel() {
    /**
     * Starts as Idle, then holds Loading, Success or Error for the latest request.
     */
    val uiState: MutableStateFlow<JourneyDetailUiEffect<Unit>> = MutableStateFlow(JourneyDetailUiEffect.Idle())

    fun sendContactSupport(contactUs: ContactUs) {
        viewModelScope.launch {
            contactUsUseCase.sendContactSupport(contactUs)
                .onStart {
                    // This runs before the repository flow is collected, so Loading is set before
                    // any result or failure arrives.
                    uiState.emit(JourneyDetailUiEffect.Loading())
                }
                .catch { e ->
                    uiState.emit(JourneyDetailUiEffect.Error(e.message ?: ""))
                }
                .collect { uiState.emit(JourneyDetailUiEffect.Success(it)) }
        }
    }
}
