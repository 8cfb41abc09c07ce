/*
 * Loads available journey trails from the use case's flow and exposes them as Idle, Loading, Error
 * or Success state. A load runs on construction and on each refresh, collected in the view model's
 * scope.
 */
package br.com.velrerix.presentation.journey.screens.available_journey

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.velrerix.domain.model.journey.AvailableJourneyTrail
import ea.AvailableJourneyTrailUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import uistate.JourneyDetailUiEffect

class AvailableJourneyViewModel(
    private val availableJourneyTrailUseCase: AvailableJourneyTrailUseCase
) : ViewModel() {
    /**
     * Stays Idle until the first load emits Loading.
     */
    val state = MutableStateFlow<JourneyDetailUiEffect<List<AvailableJourneyTrail>>>(JourneyDetailUiEffect.Idle())

    init {
        loadAvailableJourney()
    }

    fun loadAvailableJourney() {
        viewModelScope.launch {
            // Loading is emitted before collection starts, a null error message becomes an empty
            // string, and each emitted list becomes Success.
            availableJourneyTrailUseCase.execute()
                .onStart { state.emit(JourneyDetailUiEffect.Loading()) }
                .catch { e -> state.emit(JourneyDetailUiEffect.Error(e.message.orEmpty())) }
                .collect { list -> state.emit(JourneyDetailUiEffect.Success(list)) }
        }
    }

    fun refresh() {
        loadAvailableJourney()
    }
}
