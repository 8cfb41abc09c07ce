/*
 * Loads the member profile and the profile flows together, then prepares each flow with its
 * progress, the section of the next flow, and step values resolved from the member. The outcome
 * goes out as Loading, Error or Processed states on eventsFlow, which is also exposed as LiveData.
 * Collecting also applies refused fields, updates the visibility values in alterationState, and
 * replaces messagesFlow with the observation texts. Loading starts in init and runs again on each
 * retry click.
 */
package br.com.velrerix.presentation.profile.home.page

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.model.member_profile.MemberProfile
import br.com.velrerix.domain.model.profile.ProfileFlow
import br.com.velrerix.domain.usecase.member.GetMemberProfileUseCase
import br.com.velrerix.domain.usecase.profile.GetProfileFlowUseCase
import br.com.velrerix.domain.usecase.profile.ProfileUpdater
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import common.RetryClickListener
import state.KidState

class ProfileHomeViewModel(
    private val getProfileFlowsUseCase: GetProfileFlowUseCase,
    private val getMemberProfileUseCase: GetMemberProfileUseCase,
    private val updateBasicUserWithMemberUseCase: ProfileUpdater,
) : ViewModel(), RetryClickListener {

    val alterationState = AlterationState()

    val eventsFlow = MutableStateFlow<KidState<Any>>(KidState.Idle())
    val eventsLiveData = eventsFlow.asLiveData()

    val messagesFlow = MutableStateFlow<List<String>>(listOf())

    init {
        loadMemberProfile()
    }

    class ProfileState(
        var memberProfile: MemberProfile,
        val flowsList: List<ProfileFlow>,
    )

    private fun buildProfileState(
        flows: List<ProfileFlow>,
        member: MemberProfile,
    ): ProfileState {

        /**
         * For flows A, B and C, A takes B's section and B takes C's, while C keeps its own
         * nextType. The lookup uses indexOf, so a flow equal to an earlier one gets the successor
         * of the first match.
         */
        flows.forEach {
            updateBasicUserWithMemberUseCase.applyProgress(it)
            // Each flow except the last points to the section of the flow that follows it
            if (it != flows.last()) it.nextType = flows[flows.indexOf(it) + 1].section

            // A null step list stays null.
            it.steps = it.steps?.map { step ->
                (step.copy(value = ProfileStepValueResolver.resolveValue(step, member)))
            }
        }

        return ProfileState(member, flows)
    }

    fun loadMemberProfile() {
        viewModelScope.launch {
            // combine waits until both sources have emitted, then emits again when either one
            // does. A profile result that is not a Success makes the cast throw, and catch turns
            // that into an Error state.
            combine(
                getMemberProfileUseCase.getMemberProfile(),
                getProfileFlowsUseCase.getProfileFlow()
            ) { profile, flows ->
                buildProfileState(flows, (profile as Result.Success<MemberProfile>).data)
            }
                .onStart {
                    eventsFlow.emit(KidState.Loading())
                }
                .catch {
                    eventsFlow.emit(KidState.Error(it.message ?: ""))
                }
                .collect {
                    updateBasicUserWithMemberUseCase.applyRefusedFields(it.memberProfile.pending_alteration)
                    applyPendingAlteration(it.memberProfile)
                    // Observations with null text are dropped. The list is replaced rather than
                    // appended to, so messages added through addMessages are lost on each load.
                    messagesFlow.value = it.memberProfile.pending_alteration?.observations?.mapNotNull { it.text } ?: emptyList()
                    eventsFlow.emit(KidState.Processed(it))
                }
        }
    }

    private fun applyPendingAlteration(member: MemberProfile) {
        val pendingAlteration = member.pending_alteration ?: return
        // Nothing changes unless all three conditions hold, so visibility values from an earlier
        // load stay as they were.
        if (pendingAlteration.requiresAction()
            && !pendingAlteration.refused_fields.isNullOrEmpty()
            && !pendingAlteration.observations.isNullOrEmpty()
        ) {
            alterationState.pendingAlterationVisibility.value = View.VISIBLE
            if (pendingAlteration.admin_observation != null) {
                setAlterationVisibility(View.VISIBLE)
            } else {
                setAlterationVisibility(View.GONE)
            }
        }
    }

    override fun onRetryClick() = loadMemberProfile()

    fun setAlterationVisibility(visibility: Int) {
        alterationState.adminObservationVisibility.value = visibility
    }

    fun addMessages(messages: ArrayList<String>) {
        // Assigns a new list, so collectors see the change whenever messages is not empty.
        messagesFlow.value += messages
    }
}
