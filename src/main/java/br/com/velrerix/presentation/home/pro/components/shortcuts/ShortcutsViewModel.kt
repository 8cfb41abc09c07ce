/*
 * Loads the home shortcuts as soon as the view model is created and exposes the progress as a
 * state flow. The state starts as Idle and turns to Loading when collection begins. It then
 * becomes Success for each list the use case emits, or Error with the exception message, which is
 * empty if the message is null.
 */
package br.com.velrerix.presentation.home.pro.components.shortcuts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.velrerix.domain.usecase.home.GetHomeShortcutsUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import uistate.JourneyDetailUiEffect
import x8.Shortcut

class ShortcutsViewModel(
    private val getHomeShortcutsUseCase: GetHomeShortcutsUseCase
) : ViewModel() {

    var uiState =
        MutableStateFlow<JourneyDetailUiEffect<List<Shortcut>>>(JourneyDetailUiEffect.Idle())

    init {
        loadHomeShortcuts()
    }

    fun loadHomeShortcuts() {
        viewModelScope.launch {
            getHomeShortcutsUseCase.execute()
                .onStart { uiState.emit(JourneyDetailUiEffect.Loading()) }
                .catch { uiState.emit(JourneyDetailUiEffect.Error(it.message.orEmpty())) }
                .collect {
                    // Each emission replaces the state, so if the flow emits several lists, the
                    // last one is shown.
                    uiState.emit(JourneyDetailUiEffect.Success(it))
                }
        }
    }
}
