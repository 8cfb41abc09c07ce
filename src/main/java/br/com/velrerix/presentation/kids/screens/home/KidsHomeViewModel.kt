/*
 * Loads a page of kids into one observable state while fetching configuration flags into the
 * shared user session. The list flow sets Loading, then Processed per emission or Error; config
 * failures also set Error there.
 */
package br.com.velrerix.presentation.kids.screens.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.UserSession
import br.com.velrerix.domain.model.kids.Kid
import paging.PagedList
import br.com.velrerix.domain.usecase.kids.GetKidsConfigUseCase
import br.com.velrerix.domain.usecase.kids.GetKidsHomeDataUseCase
import state.KidState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class KidsHomeViewModel(
    private val getKidsListUseCase: GetKidsHomeDataUseCase,
    private val getKidsConfigUseCase: GetKidsConfigUseCase
) : ViewModel() {

    /**
     * Starts as Idle before any load emits.
     */
    private val uiState = MutableStateFlow<KidState<PagedList<Kid>>>(KidState.Idle())

    init {
        getKidsConfig()
        // Both loads run concurrently, so whichever emits last decides the visible state.
        loadKidsList(offset = 0)
    }

    fun getKidsConfig() {
        viewModelScope.launch {
            getKidsConfigUseCase.execute()
                .catch { uiState.emit(KidState.Error(it.message.toString())) }
                .collectLatest {
                    // The flags are stored in the session singleton, not in uiState.
                    with(UserSession.getInstance()) {
                        putBoolean(
                            "CHECK_IN_CHECK_OUT_AUTHORIZED_CHILDREN",
                            it.checkInCheckOutAuthorizedChildren
                        )
                        putBoolean("USE_MODULE_WITH_PRINTER", it.useModuleWithPrinter)
                    }
                }
        }
    }

    fun getUiState(): StateFlow<KidState<PagedList<Kid>>> = uiState

    /**
     * Each call starts a new collector without cancelling earlier ones, so overlapping calls can
     * interleave their states.
     */
    fun loadKidsList(limit: Int = 15, offset: Int = 0) {
        viewModelScope.launch {
            getKidsListUseCase.execute(limit, offset)
                .onStart { uiState.emit(KidState.Loading()) }
                .catch { uiState.emit(KidState.Error(it.message.toString())) }
                .collect { response ->
                    uiState.emit(KidState.Processed(response))
                }
        }
    }

    /**
     * Always restarts from offset 0 with 15 items.
     */
    fun reloadKidsList() = loadKidsList()
}
