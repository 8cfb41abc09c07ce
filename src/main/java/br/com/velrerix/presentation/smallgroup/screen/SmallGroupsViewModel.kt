/*
 * Drives a small-groups screen that pages three lists (available groups, pending and approved
 * memberships) and lets the user join or leave a group. Each load and action collects a use-case
 * flow in viewModelScope and reports Loading, Error or Success through a JourneyDetailUiEffect
 * flow. Fetched items are merged into one Compose state holding the lists and their has-more
 * flags. Joining or leaving then moves the group between lists locally. The init block fetches
 * each first page, and the load-more methods use those flags and list sizes to pick the next
 * offset.
 */
package br.com.velrerix.presentation.smallgroup.screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.velrerix.domain.model.smallgroup.SmallGroup
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import membership.PendingGroupItem
import mutablestate.update
import paging.BasicPageResultWrapper
import paging.hasNextPage
import smallgroups.SmallGroupsEvent
import smallgroups.SmallGroupsState
import uistate.JourneyDetailUiEffect
import usecase.AssociateSmallGroupUseCase
import usecase.DisassociateSmallGroupUseCase
import usecase.GetApprovedSmallGroupsUseCase
import usecase.GetAvailableSmallGroupsUseCase
import usecase.GetPendingSmallGroupsUseCase

class SmallGroupsViewModel(
    private val getAvailableSmallGroupsUseCase: GetAvailableSmallGroupsUseCase,
    private val getPendingSmallGroupsUseCase: GetPendingSmallGroupsUseCase,
    private val getApprovedSmallGroupsUseCase: GetApprovedSmallGroupsUseCase,
    private val associateSmallGroupUseCase: AssociateSmallGroupUseCase,
    private val disassociateSmallGroupUseCase: DisassociateSmallGroupUseCase
) : ViewModel() {
    /**
     * Holds the lists, has-more flags and selected group that every loader and join/leave handler
     * writes to; the list sizes also serve as the next paging offset.
     */
    val state: MutableState<SmallGroupsState> = mutableStateOf(SmallGroupsState())

    /**
     * Tracks only the first page of available groups, fetched from init; later pages report to
     * availableGroupsPage instead.
     */
    val availableGroupsState = MutableStateFlow<JourneyDetailUiEffect<BasicPageResultWrapper<SmallGroup>>>(JourneyDetailUiEffect.Idle())
    private val availableGroupsPage = MutableStateFlow<JourneyDetailUiEffect<BasicPageResultWrapper<SmallGroup>>>(JourneyDetailUiEffect.Idle())

    val pendingGroupsState = MutableStateFlow<JourneyDetailUiEffect<BasicPageResultWrapper<PendingGroupItem>>>(JourneyDetailUiEffect.Idle())
    private val pendingGroupsPage = MutableStateFlow<JourneyDetailUiEffect<BasicPageResultWrapper<PendingGroupItem>>>(JourneyDetailUiEffect.Idle())

    val approvedGroupsState = MutableStateFlow<JourneyDetailUiEffect<BasicPageResultWrapper<PendingGroupItem>>>(JourneyDetailUiEffect.Idle())
    private val approvedGroupsPage = MutableStateFlow<JourneyDetailUiEffect<BasicPageResultWrapper<PendingGroupItem>>>(JourneyDetailUiEffect.Idle())

    /**
     * Carries each join attempt: Loading when the use case starts, then Success with the returned
     * membership, or Error with the exception message.
     */
    val associationEvents = MutableStateFlow<JourneyDetailUiEffect<PendingGroupItem>>(JourneyDetailUiEffect.Idle())
    /**
     * Same lifecycle for leaving a group; Success carries Unit.
     */
    val disassociationEvents = MutableStateFlow<JourneyDetailUiEffect<Unit>>(JourneyDetailUiEffect.Idle())

    init {
        // Each list starts at offset 0 with the default limit of 10; the three launches run
        // concurrently and fill separate fields of state.
        loadAvailableGroups(availableGroupsState, 0)
        loadPendingGroups(pendingGroupsState, 0)
        loadApprovedGroups(approvedGroupsState, 0)
    }

    /**
     * Fetches one page into whichever effect flow is passed, so the same code serves the first
     * load and later pages.
     */
    private fun loadAvailableGroups(
        state: MutableStateFlow<JourneyDetailUiEffect<BasicPageResultWrapper<SmallGroup>>>,
        offset: Int,
        limit: Int = 10
    ) {
        viewModelScope.launch {
            // onStart emits Loading before the request, and catch turns any failure into Error
            // with the exception message, or an empty string when it has none.
            getAvailableSmallGroupsUseCase(limit = limit, offset = offset)
                .onStart { state.emit(JourneyDetailUiEffect.Loading()) }
                .catch { error -> state.emit(JourneyDetailUiEffect.Error(error = error.message.orEmpty())) }
                .collect { page ->
                    // Append the new page to the already loaded groups
                    this@SmallGroupsViewModel.state.update {
                        // Duplicates are dropped by equality after appending, so a repeated page
                        // adds nothing; the has-more flag comes from this page's pagination.
                        // Example: 10 loaded plus 10 new give 20, so the next offset is 20.
                        it.copy(
                            availableGroups = (this@SmallGroupsViewModel.state.value.availableGroups + page.items).distinct(),
                            hasMoreAvailable = page.pagination.hasNextPage()
                        )
                    }
                    // Success is emitted only after state holds the merged list, so observers of
                    // the effect see the updated lists.
                    state.emit(JourneyDetailUiEffect.Success(data = page))
                }
        }
    }

    /**
     * Same flow as loadAvailableGroups, for pending memberships and hasMorePending.
     */
    private fun loadPendingGroups(
        state: MutableStateFlow<JourneyDetailUiEffect<BasicPageResultWrapper<PendingGroupItem>>>,
        offset: Int,
        limit: Int = 10
    ) {
        viewModelScope.launch {
            getPendingSmallGroupsUseCase(limit = limit, offset = offset)
                .onStart { state.emit(JourneyDetailUiEffect.Loading()) }
                .catch { error -> state.emit(JourneyDetailUiEffect.Error(error = error.message.orEmpty())) }
                .collect { page ->
                    this@SmallGroupsViewModel.state.update {
                        it.copy(
                            pendingGroups = (this@SmallGroupsViewModel.state.value.pendingGroups + page.items).distinct(),
                            hasMorePending = page.pagination.hasNextPage()
                        )
                    }
                    state.emit(JourneyDetailUiEffect.Success(data = page))
                }
        }
    }

    /**
     * Same flow again, for approved memberships and hasMoreApproved.
     */
    private fun loadApprovedGroups(
        state: MutableStateFlow<JourneyDetailUiEffect<BasicPageResultWrapper<PendingGroupItem>>>,
        offset: Int,
        limit: Int = 10
    ) {
        viewModelScope.launch {
            getApprovedSmallGroupsUseCase(limit = limit, offset = offset)
                .onStart { state.emit(JourneyDetailUiEffect.Loading()) }
                .catch { error -> state.emit(JourneyDetailUiEffect.Error(error = error.message.orEmpty())) }
                .collect { page ->
                    this@SmallGroupsViewModel.state.update {
                        it.copy(
                            approvedGroups = (this@SmallGroupsViewModel.state.value.approvedGroups + page.items).distinct(),
                            hasMoreApproved = page.pagination.hasNextPage()
                        )
                    }
                    state.emit(JourneyDetailUiEffect.Success(data = page))
                }
        }
    }

    /**
     * Does nothing once the last page reported no next page; otherwise the count of loaded groups
     * becomes the offset.
     */
    fun loadMoreAvailableGroups() {
        if (state.value.hasMoreAvailable) loadAvailableGroups(availableGroupsPage, state.value.availableGroups.size)
    }

    fun loadMorePendingGroups() {
        if (state.value.hasMorePending) loadPendingGroups(pendingGroupsPage, state.value.pendingGroups.size)
    }

    fun loadMoreApprovedGroups() {
        if (state.value.hasMoreApproved) loadApprovedGroups(approvedGroupsPage, state.value.approvedGroups.size)
    }

    /**
     * Join and leave start use-case flows, while DismissEvent only stores the event's item as
     * selectedGroup.
     */
    fun onEvent(event: SmallGroupsEvent) {
        when (event) {
            is SmallGroupsEvent.AssociateEvent ->
                associateSmallGroup(event.basicUserResourceUri, event.smallGroupResourceUri)

            is SmallGroupsEvent.DisassociateEvent ->
                disassociateSmallGroup(event.pendingGroupItem)

            is SmallGroupsEvent.DismissEvent ->
                state.update { it.copy(selectedGroup = event.pendingGroupItem) }
        }
    }

    /**
     * Lists are updated for each returned membership before Success is emitted with it.
     */
    private fun associateSmallGroup(basicUserResourceUri: String, smallGroupResourceUri: String) {
        viewModelScope.launch {
            associateSmallGroupUseCase.invoke(basicUserResourceUri, smallGroupResourceUri)
                .onStart { associationEvents.emit(JourneyDetailUiEffect.Loading()) }
                .catch { error -> associationEvents.emit(JourneyDetailUiEffect.Error(error = error.message.orEmpty())) }
                .collect { returnedGroup ->
                    onAssociated(returnedGroup)
                    associationEvents.emit(JourneyDetailUiEffect.Success(returnedGroup))
                }
        }
    }

    /**
     * The membership's id is passed as the association id; on success the membership is moved back
     * locally before Success is emitted, and on failure the lists stay unchanged.
     */
    private fun disassociateSmallGroup(smallGroupsMembership: PendingGroupItem) {
        viewModelScope.launch {
            val associationId = smallGroupsMembership.id
            disassociateSmallGroupUseCase.invoke(associationId = associationId)
                .onStart { disassociationEvents.emit(JourneyDetailUiEffect.Loading()) }
                .catch { error -> disassociationEvents.emit(JourneyDetailUiEffect.Error(error = error.message.orEmpty())) }
                .collect { result ->
                    onDisassociated(smallGroupsMembership)
                    disassociationEvents.emit(JourneyDetailUiEffect.Success(result))
                }
        }
    }

    // Moves the joined group from the available list to the approved or pending list
    private fun onAssociated(smallGroupMembership: PendingGroupItem) {
        // A joined group that isn't in the available list (not loaded yet) leaves it unchanged.
        val groupToBeRemoved = state.value.availableGroups.firstOrNull { it.id == smallGroupMembership.smallGroup.id }
        // listOfNotNull gives an empty list when nothing matched, so the subtraction changes
        // nothing; otherwise every available entry equal to the match is removed.
        state.update { it.copy(availableGroups = state.value.availableGroups - listOfNotNull(groupToBeRemoved)) }

        // A verified membership counts as approved, anything else as pending; the membership is
        // appended to the end of that list.
        if (smallGroupMembership.isVerified) {
            state.update { it.copy(approvedGroups = state.value.approvedGroups + smallGroupMembership) }
        } else {
            state.update { it.copy(pendingGroups = state.value.pendingGroups + smallGroupMembership) }
        }
    }

    // Puts the left group back into the available list
    private fun onDisassociated(smallGroupMembership: PendingGroupItem) {
        // The membership's group is appended to the end of the available list.
        state.update {
            it.copy(availableGroups = state.value.availableGroups + smallGroupMembership.smallGroup)
        }

        // Removes the first entry equal to the membership from the list chosen by isVerified; if
        // none is equal, that list is unchanged.
        if (smallGroupMembership.isVerified) {
            state.update {
                it.copy(approvedGroups = state.value.approvedGroups - smallGroupMembership)
            }
        } else {
            state.update {
                it.copy(pendingGroups = state.value.pendingGroups - smallGroupMembership)
            }
        }
    }
}
