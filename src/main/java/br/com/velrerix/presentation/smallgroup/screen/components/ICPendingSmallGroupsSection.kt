/*
 * Renders the pending small groups section by switching on the latest value collected from the
 * state flow: nothing while idle, an error placeholder, a loading indicator, or, on success,
 * either a paged list of pending groups or an empty message. The list rows come from
 * smallGroupsUI, not from the Success payload, so the flow only chooses which branch shows.
 * Selecting a card sends a disassociate event through onEvent, and loadMore is handed to the paged
 * column to fetch further pages.
 */
package br.com.velrerix.presentation.smallgroup.screen.components

import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import br.com.velrerix.R
import br.com.velrerix.presentation.smallgroup.ui.GroupState
import br.com.velrerix.uids.widgets.MessagePlaceholderIcons
import br.com.velrerix.uids.widgets.list.ICPagedLazyColumn
import kotlinx.coroutines.flow.StateFlow
import uistate.JourneyDetailUiEffect
import smallgroups.SmallGroupsEvent
import smallgroups.SmallGroupsState
import feedback.ErrorPlaceholder as ErrorMessagePlaceholder
import feedback.MessagePlaceholder
import loading.LoadingIndicator

@Composable
fun ICPendingSmallGroupsSection(
    modifier: Modifier = Modifier,
    pendingGroupsState: StateFlow<JourneyDetailUiEffect<*>>,
    smallGroupsUI: SmallGroupsState,
    onEvent: (SmallGroupsEvent) -> Unit,
    loadMore: () -> Unit,
) {
    // collectAsState makes the section recompose on each emission, and the branch is picked by the
    // runtime type of the current value.
    when (pendingGroupsState.collectAsState().value) {
        is JourneyDetailUiEffect.Idle -> {}
        is JourneyDetailUiEffect.Error -> ErrorMessagePlaceholder(icon = { MessagePlaceholderIcons.icon() })
        is JourneyDetailUiEffect.Loading -> LoadingIndicator()

        is JourneyDetailUiEffect.Success -> {
            if (smallGroupsUI.pendingGroups.isNotEmpty()) {
                // isLastPage is the negation of hasMorePending, so hasMorePending true gives
                // isLastPage false and leaves further loading open.
                ICPagedLazyColumn(
                    modifier = modifier,
                    isLastPage = !smallGroupsUI.hasMorePending,
                    content = {
                        val pendingGroups = smallGroupsUI.pendingGroups
                        items(
                            items = pendingGroups,
                            key = { it.id },
                        ) { item ->
                            GroupCard(
                                title = item.smallGroup.name,
                                description = (item.smallGroup.description ?: "").ifEmpty {
                                    // A null or empty description both fall back to this localized
                                    // text.
                                    stringResource(
                                        R.string.small_groups_msg_tag_description_empty,
                                    )
                                },
                                onSelect = remember(onEvent, item) {
                                    // Keyed on onEvent and item, the same click object survives
                                    // recompositions until either input changes.
                                    PendingGroupClick(
                                        onEvent = onEvent,
                                        item = item,
                                    )
                                },
                                groupState = GroupState.PENDING,
                            )
                        }
                    },
                    loadMore = loadMore,
                )
            } else MessagePlaceholder(
                message = stringResource(R.string.small_groups_msg_pending_groups_empty),
            )
        }
    }
}
