/*
 * Sends a check-in for a code and a map of entries through the use case and reports its progress
 * in one state flow. The state goes from Idle to Loading, then to Processed or Error; resetting
 * returns it to Idle.
 */
package br.com.velrerix.presentation.kids.screens.check_in_with_printer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import checkin.CheckInEntity
import checkin.CheckInPayload
import checkin.CheckInResponse
import br.com.velrerix.domain.usecase.kids.CreateCheckInUseCase
import state.KidState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class CheckInWithPrinterViewModel(
    private val createCheckInUseCase: CreateCheckInUseCase
) : ViewModel() {
    private val _createCheckInState = MutableStateFlow<KidState<CheckInResponse>>(KidState.Idle())
    val createCheckInState = _createCheckInState.asStateFlow()

    fun createCheckIn(code: String, kidAndClassroomResourceUri: Map<String, String>) {
        // Each map entry becomes one payload, built with the value first and the key second; an
        // empty map sends an empty list.
        val kidAndClassroomList = kidAndClassroomResourceUri.map { (k, v) ->
            CheckInPayload(v, k)
        }

        viewModelScope.launch {
            // Loading is emitted when collection starts; a failure with no message becomes Error
            // with an empty text.
            createCheckInUseCase
                .execute(CheckInEntity(code, kidAndClassroomList))
                .onStart { _createCheckInState.emit(KidState.Loading()) }
                .catch { _createCheckInState.emit(KidState.Error(it.message ?: "")) }
                .collect { _createCheckInState.emit(KidState.Processed(it)) }
        }
    }

    fun resetCreateCheckInState() {
        viewModelScope.launch { _createCheckInState.emit(KidState.Idle()) }
    }
}
