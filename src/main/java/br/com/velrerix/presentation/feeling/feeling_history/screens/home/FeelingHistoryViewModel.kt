/*
 * Loads the feeling configuration and feeling history through two use cases and publishes each as
 * a JourneyDetailUiEffect state: Idle, then Loading, then Success or Error. Each history list is
 * split by type into scheduler and notification states. It also records the date of the entry with
 * the highest sort key. Both loads start when the view model is created and run again on refresh,
 * inside viewModelScope.
 */
package br.com.velrerix.presentation.feeling.feeling_history.screens.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.velrerix.domain.model.feeling.FeelingHistoryFilterType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import uistate.JourneyDetailUiEffect
import usecase.GetFeelingHistoryUseCase
import usecase.ManageFeelingConfigurationUseCase
import java.util.Date

class FeelingHistoryViewModel(
    private val manageFeelingConfigurationUseCase: ManageFeelingConfigurationUseCase,
    private val getFeelingHistoryUseCase: GetFeelingHistoryUseCase,
) :
    ViewModel() {

    /**
     * Starts as Idle, and only loadFeelingConfiguration changes it.
     */
    private val loadFeelingConfiguration: MutableStateFlow<JourneyDetailUiEffect<Any?>> =
        MutableStateFlow(JourneyDetailUiEffect.Idle())

    fun getConfigurationState(): StateFlow<JourneyDetailUiEffect<Any?>> = loadFeelingConfiguration

    private val loadFeelingHistory: MutableStateFlow<JourneyDetailUiEffect<Any?>> =
        MutableStateFlow(JourneyDetailUiEffect.Idle())

    /**
     * Set again on every history emission, and null until the first one or when the list is empty;
     * a value the screen writes here is replaced by the next emission.
     */
    var selectedDate: Date? = null

    private val loadSchedulerHistory: MutableStateFlow<JourneyDetailUiEffect<Any?>> =
        MutableStateFlow(JourneyDetailUiEffect.Idle())

    private val loadNotificationHistory: MutableStateFlow<JourneyDetailUiEffect<Any?>> =
        MutableStateFlow(JourneyDetailUiEffect.Idle())

    /**
     * Starts both loads at once, so the states move past Idle without the screen calling refresh.
     */
    init {
        loadFeelingConfiguration()
        loadFeelingHistory()
    }

    fun getNotificationHistoryState(): StateFlow<JourneyDetailUiEffect<Any?>> = loadNotificationHistory

    fun getSchedulerHistoryState(): StateFlow<JourneyDetailUiEffect<Any?>> = loadSchedulerHistory

    private fun loadFeelingConfiguration() {
        viewModelScope.launch {
            // onStart emits Loading before the upstream flow runs, and each emitted value becomes
            // Success; catch turns an upstream exception into Error, where a null message becomes
            // the text "null", and collection then ends.
            manageFeelingConfigurationUseCase.execute()
                .onStart {
                    loadFeelingConfiguration.emit(JourneyDetailUiEffect.Loading())
                }
                .catch {
                    loadFeelingConfiguration.emit(
                        JourneyDetailUiEffect.Error(
                            it.message.toString()
                        )
                    )
                }
                .collect {
                    loadFeelingConfiguration.emit(JourneyDetailUiEffect.Success(it))
                }
        }
    }

    /**
     * Every list the use case emits updates three states in turn: the full list, the scheduler
     * items and the notification items.
     */
    fun loadFeelingHistory() {
        viewModelScope.launch {
            getFeelingHistoryUseCase.execute()
                .onStart {
                    loadFeelingHistory.emit(JourneyDetailUiEffect.Loading())
                }
                .catch {
                    loadFeelingHistory.emit(
                        JourneyDetailUiEffect.Error(
                            it.message.toString()
                        )
                    )
                }
                .collect {
                    loadFeelingHistory.emit(JourneyDetailUiEffect.Success(it))
                    // For items typed SCHEDULER, NOTIFICATION, SCHEDULER, this state gets two
                    // items and the notification state one; items of other types appear only in
                    // the full list.
                    loadSchedulerHistory.emit(
                        JourneyDetailUiEffect.Success(
                            it.filter { item ->
                                item.getType() == FeelingHistoryFilterType.SCHEDULER
                            }
                        )
                    )
                    // Select the date of the entry with the highest sort key
                    selectedDate = it.maxByOrNull { it.getSortKey() }?.getDate()
                    loadNotificationHistory.emit(
                        JourneyDetailUiEffect.Success(
                            it.filter { item ->
                                item.getType() == FeelingHistoryFilterType.NOTIFICATION
                            }
                        )
                    )
                }
        }
    }

    /**
     * Each call starts new collections in viewModelScope, so the states show Loading again before
     * the new results arrive.
     */
    fun refresh() {
        loadFeelingConfiguration()
        loadFeelingHistory()
    }
}
