/*
 * Wraps two independent network flows in KidState flows that the fragment observes. Validation of
 * the typed code goes through the repository, and resending goes through the e-mail change use
 * case. Each has its own state, so a resend never overwrites the validation result. Both set
 * Loading on start, Error with the exception's message (or an empty string) on failure, and
 * Processed for each emitted value.
 */
package br.com.velrerix.presentation.settings.change_email.token

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.UserSession
import br.com.velrerix.models.BasicUserPerson
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import state.KidState
import x6.ChangeEmailTokenRepository
import x6.ChangeEmailUseCase

/**
 * The token screen of the e-mail change: confirms the token the member received at the new e-mail, or sends it
 * again. token is the new e-mail that the token went to.
 */
class ChangeEmailTokenViewModel(
    private val repository: ChangeEmailTokenRepository,
    private val changeEmailUseCase: ChangeEmailUseCase,
    private val token: String,
) : ViewModel() {

    /**
     * Starts Idle so a fresh collector sees neither an error nor a success.
     */
    private val mutableState = MutableStateFlow<KidState<BasicUserPerson>>(KidState.Idle())
    val state: StateFlow<KidState<BasicUserPerson>> = mutableState.asStateFlow()

    private val mutableResendState = MutableStateFlow<KidState<Unit>>(KidState.Idle())
    val resendState: StateFlow<KidState<Unit>> = mutableResendState.asStateFlow()

    /** On success the session keeps the member under the new e-mail. */
    fun validate(code: String) {
        viewModelScope.launch {
            repository.validate(code)
                .onStart { mutableState.value = KidState.Loading() }
                .catch { mutableState.value = KidState.Error(it.message ?: "") }
                .collect {
                    // Saved before Processed is set, so by the time the fragment shows the success
                    // dialog the session already holds the updated member.
                    UserSession.getInstance().saveUser(it)
                    mutableState.value = KidState.Processed(it)
                }
        }
    }

    fun resend() {
        viewModelScope.launch {
            // Resending runs the e-mail change use case again with the stored new e-mail.
            changeEmailUseCase.execute(token)
                .onStart { mutableResendState.value = KidState.Loading() }
                .catch { mutableResendState.value = KidState.Error(it.message ?: "") }
                .collect { mutableResendState.value = KidState.Processed(it) }
        }
    }
}
