/*
 * Renders the list of approved small groups, choosing what to show from the latest value of
 * pendingGroupsState and drawing the rows from smallGroupsUI. Picking a row sends
 * SmallGroupsEvent.DismissEvent for that group and opens a confirmation dialog. Confirming sends
 * SmallGroupsEvent.DisassociateEvent for smallGroupsUI.selectedGroup. Paging is handed to
 * ICPagedLazyColumn, which is told the last page is reached once hasMoreApproved is false.
 */
package br.com.velrerix.presentation.smallgroup.screen.components

import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import br.com.velrerix.R
import br.com.velrerix.presentation.smallgroup.ui.GroupState
import br.com.velrerix.uids.widgets.list.ICPagedLazyColumn
import dialog.ConfirmationDialog
import feedback.ErrorPlaceholder
import loading.LoadingIndicator
import feedback.MessagePlaceholder
import kotlinx.coroutines.flow.StateFlow
import smallgroups.SmallGroupsEvent
import smallgroups.SmallGroupsState
import uistate.JourneyDetailUiEffect

@Composable
fun ICApprovedSmallGroupsSection(
    modifier: Modifier = Modifier,
    pendingGroupsState: StateFlow<JourneyDetailUiEffect<*>>,
    smallGroupsUI: SmallGroupsState,
    onEvent: (SmallGroupsEvent) -> Unit,
    loadMore: () -> Unit,
) {
    // Dialog visibility lives only in this composable: remember keeps it across recompositions,
    // and each close path (confirm, cancel, dismiss) sets it back to false.
    val (showDialog, setShowDialog) = remember { mutableStateOf(false) }

    // Confirmation dialog, made visible when a group is clicked
    val noGroupSelected: String = stringResource(R.string.small_groups_approved_button)
    // The dialog is always composed and toggled through show. On confirm it reads selectedGroup
    // from the state at that moment, so if that is null no event is sent, yet the dialog still
    // closes.
    ConfirmationDialog(
        title = noGroupSelected,
        message = stringResource(R.string.small_groups_msg_approved_groups_confirm_delete),
        confirmLabel = stringResource(R.string.option_logout),
        onConfirm = {
            smallGroupsUI.selectedGroup?.let { onEvent(SmallGroupsEvent.DisassociateEvent(it)) }
            setShowDialog(false)
        },
        cancelLabel = stringResource(R.string.label_cancel),
        onCancel = { setShowDialog(false) },
        onDismiss = { setShowDialog(false) },
        show = showDialog,
    )
    // collectAsState recomposes this section on each new flow value; only the kind of effect
    // matters here, since the Success payload is never read.
    when (pendingGroupsState.collectAsState().value) {
        is JourneyDetailUiEffect.Error -> {
            ErrorPlaceholder(content = {})
        }

        is JourneyDetailUiEffect.Idle -> Unit

        is JourneyDetailUiEffect.Success -> {
            // An empty list shows the message even while hasMoreApproved is true, because the
            // pager is not composed and cannot call loadMore. In each row, a null description
            // becomes "" through orEmpty, and ifEmpty then swaps in the empty-description string.
            if (smallGroupsUI.approvedGroups.isNotEmpty()) {
                // Rows come from smallGroupsUI.approvedGroups, keyed by id so each row keeps its state
                // when the list changes. The pager gets its data from the latest flow value and
                // calls loadMore to fetch more.
                ICPagedLazyColumn(
                    isLastPage = !smallGroupsUI.hasMoreApproved,
                    loadMore = loadMore,
                    modifier = modifier,
                    content = {
                        items(
                            smallGroupsUI.approvedGroups,
                            key = { it.id },
                        ) { group ->
                            GroupCard(
                                title = group.smallGroup.name,
                                description = group.smallGroup.description.orEmpty().ifEmpty { stringResource(R.string.small_groups_msg_tag_description_empty) },
                                onSelect = {
                                    onEvent(SmallGroupsEvent.DismissEvent(group))
                                    setShowDialog(true)
                                },
                                groupState = GroupState.APPROVED,
                            )
                        }
                    },
                )
            } else {
                MessagePlaceholder(
                    message = stringResource(R.string.small_groups_msg_approved_groups_empty),
                )
            }
        }

        is JourneyDetailUiEffect.Loading -> {
            // Loading replaces the whole section, the list included.
            LoadingIndicator()
        }
    }
}
