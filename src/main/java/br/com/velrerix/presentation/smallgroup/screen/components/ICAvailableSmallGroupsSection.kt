/*
 * Renders the available small groups section from a collected UI effect flow. On success it shows
 * either a paged lazy list of group cards or an empty-state message; on loading or error it shows
 * the matching placeholder, and on idle it draws nothing. The list items come from the separate
 * SmallGroupsState rather than from the effect payload, so the effect only picks which branch is
 * drawn. Each card gets a selection action built from the session person and that group.
 */
package br.com.velrerix.presentation.smallgroup.screen.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import br.com.velrerix.R.string as AppStringIds
import br.com.velrerix.domain.model.smallgroup.SmallGroup
import br.com.velrerix.presentation.smallgroup.ui.GroupState
import br.com.velrerix.uids.widgets.list.ICPagedLazyColumn

import uistate.JourneyDetailUiEffect

import feedback.ErrorPlaceholder
import loading.LoadingIndicator
import feedback.MessagePlaceholder

import kotlinx.coroutines.flow.StateFlow

import app.util.UserSession as SessionManager

import smallgroups.SmallGroupsEvent
import smallgroups.SmallGroupsState

@Composable
internal fun ICAvailableSmallGroupsSection(
    modifier: Modifier = Modifier,
    availableGroupsState: StateFlow<JourneyDetailUiEffect<*>>,
    smallGroupsUI: SmallGroupsState,
    onEvent: (SmallGroupsEvent) -> Unit,
    loadMore: () -> Unit,
) {
    // Collecting the flow as state makes the section recompose on each new effect, and the current
    // value picks the branch below.
    val availableGroupsUIEffect by availableGroupsState.collectAsState()

    when (availableGroupsUIEffect) {
        is JourneyDetailUiEffect.Success -> {
            if (smallGroupsUI.availableGroups.isNotEmpty()) {
                // isLastPage is the negation of hasMoreAvailable, so once the state reports no
                // more groups the column treats the list as finished instead of asking loadMore
                // for another page.
                ICPagedLazyColumn(
                    modifier = modifier,
                    isLastPage = !smallGroupsUI.hasMoreAvailable,
                    loadMore = loadMore,
                    content = {
                        addSmallGroupItems(smallGroupsUI, onEvent)
                    },
                )
            } else {
                MessagePlaceholder(message = stringResource(AppStringIds.small_groups_msg_available_groups_empty))
            }
        }

        is JourneyDetailUiEffect.Loading -> {
            LoadingIndicator()
        }

        is JourneyDetailUiEffect.Error -> {
            ErrorPlaceholder()
        }

        is JourneyDetailUiEffect.Idle -> {}
    }
}

private fun LazyListScope.addSmallGroupItems(
    smallGroupsUI: SmallGroupsState,
    onEvent: (SmallGroupsEvent) -> Unit,
) {
    // Items are keyed by the group's id, so each row stays tied to its group across list updates.
    items(smallGroupsUI.availableGroups, key = { it.smallGroupKey() }) { smallGroup ->
        val person = SessionManager.getInstance().person

        // A null description becomes an empty string through orEmpty, and ifEmpty then swaps any
        // empty text for the localized placeholder string.
        GroupCard(
            title = smallGroup.name,
            description = smallGroup.description.orEmpty()
                .ifEmpty { stringResource(AppStringIds.small_groups_msg_tag_description_empty) },
            groupState = GroupState.AVAILABLE,
            onSelect = SmallGroupSelectAction(
                onEvent = onEvent,
                person = person,
                group = smallGroup,
            ),
        )
    }
}

// Groups without an id fall back to key 0
private fun SmallGroup.smallGroupKey(): Any {
    return this.id ?: 0
}
