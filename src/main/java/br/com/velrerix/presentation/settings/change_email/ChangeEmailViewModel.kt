/*
 * Checks an email with the injected validator and, only if it passes, collects the change-email
 * use case's flow in viewModelScope, mapping its start, failure and each value to Loading, Error
 * and Processed on one StateFlow. A failed check emits Error instead, and resetState returns to
 * Idle.
 */
package br.com.velrerix.presentation.settings.change_email

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import state.KidState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import t7.EmailChangeRepository
import x6.ChangeEmailUseCase

class ChangeEmailViewModel constructor(
    private val localEmailValidation: EmailChangeRepository,
    private val changeEmailUseCase: ChangeEmailUseCase,
) : ViewModel() {

    /**
     * Starts as Idle; observers get only the read-only view through getState.
     */
    private val mutableState = MutableStateFlow<KidState<Unit>>(KidState.Idle())
    private val state = mutableState.asStateFlow()

    fun changeEmail(email: String) {
        if (validateEmail(email)) {
            viewModelScope.launch {
                changeEmailUseCase.execute(email).onStart {
                    mutableState.emit(KidState.Loading())
                }.catch {
                    // A throwable with no message becomes an Error carrying an empty string.
                    mutableState.emit(KidState.Error(it.message ?: ""))
                }.collect {
                    mutableState.emit(KidState.Processed(it))
                }
            }
        }
    }

    fun getState() = this.state

    fun resetState() {
        viewModelScope.launch { mutableState.emit(KidState.Idle()) }
    }

    /**
     * A null message emits nothing, so the state stays unchanged.
     */
    private fun throwErrorMessage(message: String?) {
        viewModelScope.launch {
            message?.let { mutableState.emit(KidState.Error(it)) }
        }
    }

    /**
     * Besides returning the verdict, a failed check launches the Error emission as a side effect.
     */
    private fun validateEmail(email: String): Boolean {
        return localEmailValidation.validate(email).let { field ->
            if (!field.isValid) {
                throwErrorMessage(field.message)
            }
            field.isValid
        }
    }
}
