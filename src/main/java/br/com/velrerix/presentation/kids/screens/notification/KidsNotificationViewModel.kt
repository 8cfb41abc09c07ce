/*
 * Loads a page of kids notifications and publishes its progress as a state flow that starts Idle,
 * then moves to Loading, then to Processed with the page or to Error.
 */
package br.com.velrerix.presentation.kids.screens.notification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.velrerix.domain.usecase.kids.GetKidsNotificationUseCase

import state.KidState
import notification.KidsNotification
import paging.PagedList

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class KidsNotificationViewModel(
    private val getKidsNotificationUseCase: GetKidsNotificationUseCase
) : ViewModel() {
    private val mutableUiState = MutableStateFlow<KidState<PagedList<KidsNotification>>>(KidState.Idle())
    val uiState: StateFlow<KidState<PagedList<KidsNotification>>> get() = mutableUiState

    init {
        // Fetches the first page (15 items from offset 0) as soon as the ViewModel is created.
        loadKidsList(15, 0)
    }

    fun loadKidsList(limit: Int, offset: Int) {
        // The collection runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            getKidsNotificationUseCase.execute(limit, offset)
                .onStart {
                    mutableUiState.emit(KidState.Loading())
                }
                .catch {
                    // Any exception upstream becomes a detail-free Error state and ends this
                    // collection.
                    mutableUiState.emit(KidState.Error())
                }
                .collect { response ->
                    mutableUiState.emit(KidState.Processed(response))
                }
        }
    }

    /**
     * Reloads the same first page that init requests.
     */
    fun refresh() = loadKidsList(15, 0)
}
