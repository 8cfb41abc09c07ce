/*
 * Loads journey trails into one observable state. Construction and reload run the same load, which
 * publishes Loading, then Success for each list the use case emits, or Error if the flow fails.
 */
package br.com.velrerix.presentation.journey.screens.my_journey

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.velrerix.domain.model.journey.JourneyTrail
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import uistate.JourneyDetailUiEffect
import usecase.GetJourneyTrailUseCase

class MyJourneyViewModel(
    private val getJourneyTrailUseCase: GetJourneyTrailUseCase
) : ViewModel() {

    val uiState = MutableStateFlow<JourneyDetailUiEffect<List<JourneyTrail>>>(JourneyDetailUiEffect.Idle())

    init {
        loadMyJourney()
    }

    fun reload() {
        loadMyJourney()
    }

    fun loadMyJourney() {
        // Each call starts its own collection in viewModelScope, which ends when the ViewModel is
        // cleared.
        viewModelScope.launch {
            getJourneyTrailUseCase()
                .onStart { uiState.emit(JourneyDetailUiEffect.Loading()) }
                .catch { e -> uiState.emit(JourneyDetailUiEffect.Error(e.message.orEmpty())) }
                .collect { trails -> uiState.emit(JourneyDetailUiEffect.Success(trails)) }
        }
    }
}
