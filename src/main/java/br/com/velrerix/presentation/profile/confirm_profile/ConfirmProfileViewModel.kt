/*
 * Loads the member profile when the ViewModel is created and again on retry, and exposes it as
 * both a StateFlow and LiveData. The unlink action and the validation update both report their
 * progress through one shared second state flow. A successful profile load stores the member id,
 * which the validation update sends later, so the update should run only after the profile has
 * loaded.
 */
package br.com.velrerix.presentation.profile.confirm_profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.model.member_profile.MemberProfile
import br.com.velrerix.domain.usecase.member.GetMemberProfileUseCase
import br.com.velrerix.domain.usecase.user.UnlinkUserFlowUseCase
import br.com.velrerix.domain.usecase.user.UnlinkUserUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import common.RetryClickListener
import state.KidState

class ConfirmProfileViewModel(
    private val getMemberProfileUseCase: GetMemberProfileUseCase,
    private val unlinkUserUseCase: UnlinkUserUseCase,
    private val updateWasUserValidatedUseCase: UnlinkUserFlowUseCase,
) : ViewModel(), RetryClickListener {
    /**
     * Starts at 0 and changes only when a profile load succeeds, so an early update sends 0.
     */
    private var memberId: Int? = 0

    /**
     * Stays Idle until the load started in init emits Loading.
     */
    private val state = MutableStateFlow<KidState<MemberProfile>>(KidState.Idle())
    val stateFlow = state.asStateFlow()

    /**
     * Mirrors stateFlow for LiveData observers and collects only while it has an active observer.
     */
    val stateLiveData = stateFlow.asLiveData()

    /**
     * Both unlinkUser and updateWasUserValidated write here, so an observer cannot tell which
     * action produced a state.
     */
    private val firebaseLogoutState = MutableStateFlow<KidState<Unit>>(KidState.Idle())
    val firebaseLogoutStateFlow = firebaseLogoutState.asStateFlow()

    init {
        getMemberProfile()
    }

    /**
     * A retry reruns the whole load, and Loading is emitted again.
     */
    override fun onRetryClick() {
        getMemberProfile()
    }

    fun getMemberProfile() {
        viewModelScope.launch {
            getMemberProfileUseCase()
                .onStart {
                    state.emit(KidState.Loading())
                }
                .catch {
                    // A thrown exception and a Result.Error both end in the same Error state, with
                    // no detail.
                    state.emit(KidState.Error())
                }.collect { result ->
                    when (result) {
                        is Result.Error -> state.emit(KidState.Error())
                        is Result.Success -> {
                            state.emit(KidState.Processed(result.value))

                            memberId = result.value.id
                        }
                    }
                }
        }
    }

    fun unlinkUser() {
        viewModelScope.launch {
            unlinkUserUseCase()
                .onStart {
                    firebaseLogoutState.emit(KidState.Loading())
                }
                .catch {
                    firebaseLogoutState.emit(KidState.Error())
                }.collect {
                    // Every emitted value becomes Processed(Unit), whatever it holds.
                    firebaseLogoutState.emit(KidState.Processed(Unit))
                }
        }
    }

    fun updateWasUserValidated() {
        viewModelScope.launch {
            // Falls back to 0 if memberId is null.
            updateWasUserValidatedUseCase(memberId ?: 0, true)
                .onStart {
                    firebaseLogoutState.emit(KidState.Loading())
                }
                .catch {
                    firebaseLogoutState.emit(KidState.Error())
                }.collect {
                    firebaseLogoutState.emit(KidState.Processed(Unit))
                }
        }
    }
}
