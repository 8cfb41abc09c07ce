/*
 * Drives a journey detail screen by running the start-plan use case for the held trail and
 * publishing Loading, then Success per emitted trail or Error, through uiState, which starts Idle.
 */
package br.com.velrerix.presentation.journey.screens.available_journey_detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.velrerix.domain.model.journey.AvailableJourneyTrail
import br.com.velrerix.domain.model.journey.JourneyTrail
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import uistate.JourneyDetailUiEffect
import usecase.StartJourneyTrailPlanUseCase

class AvailableJourneyDetailViewModel(
    val journeyTrail: AvailableJourneyTrail?,
    private val startJourneyTrailPlanUseCase: StartJourneyTrailPlanUseCase,
) : ViewModel() {
    var uiState: MutableStateFlow<JourneyDetailUiEffect<JourneyTrail>> = MutableStateFlow(JourneyDetailUiEffect.Idle())
        private set

    /**
     * Each call launches its own collection in viewModelScope, which is cancelled when the
     * ViewModel is cleared.
     */
    fun startJourneyPlan() {
        viewModelScope.launch {
            // A null trail or null resourceUri still invokes the use case, with an empty string.
            startJourneyTrailPlanUseCase(
                journeyTrail?.resourceUri ?: ""
            )
                .onStart {
                    uiState.emit(JourneyDetailUiEffect.Loading())
                }.catch {
                    // catch sees only upstream failures, and a missing message becomes an empty
                    // string.
                    uiState.emit(JourneyDetailUiEffect.Error(it.message ?: ""))
                }.collect {
                    uiState.emit(JourneyDetailUiEffect.Success(it))
                }
        }
    }
}
