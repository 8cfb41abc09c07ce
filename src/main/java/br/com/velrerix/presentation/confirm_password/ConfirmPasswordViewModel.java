/*
 * Keeps the confirm-password screen state in a coroutine StateFlow that starts as KidState.Idle.
 */
package br.com.velrerix.presentation.confirm_password;

import androidx.lifecycle.ViewModel;

import state.KidState;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ConfirmPasswordViewModel extends ViewModel {

    /**
     * The mutable flow holds the current state; state wraps it read-only, so observers of getState
     * see every value set here but cannot set one.
     */
    public final MutableStateFlow mutableState = StateFlowKt.MutableStateFlow(new KidState.Idle());
    public final StateFlow state = FlowKt.asStateFlow(mutableState);

    public final StateFlow getState() {
        return state;
    }
}
