/*
 * Backs a journey trail detail screen: creating it starts loading the trail by id, and the result
 * fills one screen state that holds the detail, a progress percentage and per-stage maps of steps,
 * completion flags and step positions. Screen events either abandon the trail or toggle one step.
 * Each of the three operations reports Loading, then Error or Success, on its own state flow, so
 * they are observed separately. A step toggle rewrites that stage's entries in the shared maps and
 * then recomputes progress from the completion flags.
 */
package br.com.velrerix.presentation.journey.screens.my_journey_detail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import journeydetail.MyJourneyDetailEvent
import journeydetail.MyJourneyDetailState
import br.com.velrerix.domain.model.journey.JourneyTrail as JourneyTrailDetail
import journeyusecase.AbandonJourneyTrailUseCase
import journeyusecase.CompleteStepJourneyTrailUseCase
import journeyusecase.GetJourneyTrailDetailUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import uistate.JourneyDetailUiEffect

class MyJourneyDetailViewModel(
    trailId: Long,
    private val getJourneyTrailDetailUseCase: GetJourneyTrailDetailUseCase,
    private val abandonJourneyTrailUseCase: AbandonJourneyTrailUseCase,
    private val completeStepJourneyTrailUseCase: CompleteStepJourneyTrailUseCase
) : ViewModel() {

    private val _state = mutableStateOf(MyJourneyDetailState())
    /**
     * Returns the same MutableState object, not a read-only view, so callers can also assign it.
     */
    val state: MutableState<MyJourneyDetailState>
        get() = _state

    private val _loadEvents = MutableStateFlow<JourneyDetailUiEffect<JourneyTrailDetail>>(
        JourneyDetailUiEffect.Idle()
    )
    val loadEvents: MutableStateFlow<JourneyDetailUiEffect<JourneyTrailDetail>>
        get() = _loadEvents

    private val _abandonEvents = MutableStateFlow<JourneyDetailUiEffect<Unit>>(
        JourneyDetailUiEffect.Idle()
    )
    val abandonEvents: MutableStateFlow<JourneyDetailUiEffect<Unit>>
        get() = _abandonEvents

    private val _toggleEvents = MutableStateFlow<JourneyDetailUiEffect<Unit>>(
        JourneyDetailUiEffect.Idle()
    )
    val toggleEvents: MutableStateFlow<JourneyDetailUiEffect<Unit>>
        get() = _toggleEvents

    init {
        // Starts the load as soon as the ViewModel is built, so the screen never has to request
        // it.
        loadMyJourneyDetail(trailId)
    }

    fun onEvent(event: MyJourneyDetailEvent) {
        when (event) {
            MyJourneyDetailEvent.AbandonJourneyEvent -> abandonJourney()
            is MyJourneyDetailEvent.ToggleStepEvent -> toggleStepCompletion(event.stageId, event.stepId, event.isCompleted)
        }
    }

    private fun abandonJourney() {
        viewModelScope.launch {
            // Before any detail has loaded, the id falls back to 0L.
            abandonJourneyTrailUseCase(_state.value.detail?.id ?: 0L, true)
                .onStart { _abandonEvents.emit(JourneyDetailUiEffect.Loading()) }
                .catch { _abandonEvents.emit(JourneyDetailUiEffect.Error(it.message.orEmpty())) }
                .collect { _abandonEvents.emit(JourneyDetailUiEffect.Success(it)) }
        }
    }

    private fun loadMyJourneyDetail(trailId: Long) {
        viewModelScope.launch {
            getJourneyTrailDetailUseCase(trailId)
                .onStart { _loadEvents.emit(JourneyDetailUiEffect.Loading()) }
                .catch { _loadEvents.emit(JourneyDetailUiEffect.Error(it.message.orEmpty())) }
                .collect {
                    applyJourneyDetail(it)
                    // The state is filled before Success is emitted, so a collector reacting to
                    // Success already finds the maps populated.
                    _loadEvents.emit(JourneyDetailUiEffect.Success(it))
                }
        }
    }

    private fun applyJourneyDetail(detail: JourneyTrailDetail) {
        _state.value = _state.value.copy(
            detail = detail,
            progress = detail.progress?.toDouble() ?: 0.0
        )

        detail.stages.forEach { stage ->
            _state.value.stepsByStage[stage.id] = stage.steps
            _state.value.completedByStage[stage.id] = stage.isCompleted
            // Position right after the last completed step
            _state.value.stepIndexByStage[stage.id] = stage.steps.indexOfLast { it.isCompleted } + 1
        }
    }

    private fun toggleStepCompletion(stageId: Long, stepId: Long, isCompleted: Boolean) {
        viewModelScope.launch {
            completeStepJourneyTrailUseCase(stepId, isCompleted)
                .onStart { _toggleEvents.emit(JourneyDetailUiEffect.Loading()) }
                .catch { _toggleEvents.emit(JourneyDetailUiEffect.Error(it.message.toString())) }
                .collect {
                    updateStep(stageId, stepId, isCompleted)
                    // Must run after updateStep, because it reads the completion flags that
                    // updateStep has just rewritten.
                    recalculateProgress()
                    _toggleEvents.emit(JourneyDetailUiEffect.Success(it))
                }
        }
    }

    private fun recalculateProgress() {
        // Counts stages, not steps, so progress is the share of stages flagged complete: with 1 of
        // 4 stages complete it is 25.0.
        val totalSteps = _state.value.completedByStage.size
        val completedSteps = _state.value.completedByStage.values.count { it }
        val newProgress = (completedSteps.toDouble() / totalSteps.toDouble()) * 100.0
        _state.value = _state.value.copy(progress = newProgress)
    }

    private fun updateStep(stageId: Long, stepId: Long, isCompleted: Boolean) {
        val steps = _state.value.stepsByStage[stageId].orEmpty().toMutableList()
        val updatedIndex = steps.indexOfFirst { it.id == stepId }
        steps[updatedIndex] = steps[updatedIndex].copy(isCompleted = isCompleted)
        _state.value.stepsByStage[stageId] = steps
        // A stage counts as complete only when every one of its steps is complete.
        _state.value.completedByStage[stageId] = steps.all { it.isCompleted }
        // The stored position moves forward by one whether the step was marked or unmarked; a
        // stage with no stored position gets 0.
        _state.value.stepIndexByStage[stageId] = _state.value.stepIndexByStage[stageId]?.plus(1) ?: 0
    }
}
