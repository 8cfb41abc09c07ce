/*
 * Holds a KidState StateFlow that starts Idle, exposed read-only as state while the mutable flow
 * stays private to the ViewModel.
 */
package br.com.velrerix.presentation.home.pro

import androidx.lifecycle.ViewModel
import feeling.AppUpdateRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import state.KidState

class HomeProViewModel2(private val getFeelingUseCase: AppUpdateRepository): ViewModel() {

    private val _state: MutableStateFlow<KidState> = MutableStateFlow(KidState.Idle())
    val state: StateFlow<KidState> = _state


}
