/*
 * Loads a journey trail list from the repository and publishes its progress as a state flow:
 * Loading, then Processed for each emitted list, or Error if the flow fails.
 */
package br.com.velrerix.presentation.journey.screens.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.velrerix.domain.model.base.BaseLightList
import br.com.velrerix.domain.model.journey.JourneyTrail
import e7.JourneyTrailRepository
import state.KidState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class JourneyTrailViewModel(
    private val getJourneyTrailListUseCase: JourneyTrailRepository,
) : ViewModel() {
    /**
     * Starts as Idle, so collectors get a value before the first load switches it to Loading.
     */
    private val _state = MutableStateFlow<KidState<BaseLightList<JourneyTrail>>>(KidState.Idle())
    val stateFlow: StateFlow<KidState<BaseLightList<JourneyTrail>>> get() = _state

    init {
        loadJourneyList()
    }

    fun loadJourneyList() {
        viewModelScope.launch {
            // A null failure message becomes the text "null" through toString.
            getJourneyTrailListUseCase.getJourneyTrailList()
                .onStart { _state.emit(KidState.Loading()) }
                .catch { error -> _state.emit(KidState.Error(error.message.toString())) }
                .collect { journeyTrailList ->
                    _state.emit(KidState.Processed(journeyTrailList))
                }
        }
    }

    /**
     * Starts a new collection and leaves any running one uncancelled.
     */
    fun refresh() {
        loadJourneyList()
    }
}
