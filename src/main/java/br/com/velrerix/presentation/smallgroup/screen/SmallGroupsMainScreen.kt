package br.com.velrerix.presentation.smallgroup.screen

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import br.com.velrerix.R
import br.com.velrerix.presentation.smallgroup.screen.components.ICApprovedSmallGroupsSection
import br.com.velrerix.presentation.smallgroup.screen.components.ICAvailableSmallGroupsSection
import br.com.velrerix.presentation.smallgroup.screen.components.ICPendingSmallGroupsSection
import br.com.velrerix.presentation.smallgroup.screen.components.ICSmallGroupsFeedbackExecutor
import br.com.velrerix.presentation.smallgroup.ui.GroupState
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import tabs.SmallGroupsTabRow
import theme.ICTheme as AppTheme
import toolbar.BackTopBar as Toolbar

/**
 * Shows small groups as one tab and one pager page per GroupState entry. All data and actions come
 * from the view model, which Koin resolves unless a caller passes one.
 */
@Composable
internal fun SmallGroupsMainScreen(
    modifier: Modifier = Modifier,
    model: SmallGroupsViewModel = koinViewModel<SmallGroupsViewModel>(),
    dispatcher: OnBackPressedDispatcher? = null,
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            dispatcher?.let {
                // The back arrow forwards to the dispatcher's onBackPressed, so back handling
                // follows the callbacks registered on that dispatcher; with a null dispatcher the
                // top bar slot stays empty.
                Toolbar(
                    text = stringResource(R.string.small_groups_title_toolbar),
                    onBack = it::onBackPressed,
                )
            }
        },
    ) { innerPadding ->
        Column(
            modifier = Modifier.padding(innerPadding),
        ) {
            // Scope tied to this composition, needed because scrolling the pager is a suspend call
            // while tab clicks run outside any coroutine.
            val pagerScope = rememberCoroutineScope()
            // Page order follows the enum declaration order, so index 0 is the first declared
            // entry; reordering GroupState reorders tabs and pages together.
            val items = GroupState.entries.toList()
            // Page count comes from the entries list, so three entries give pages 0 to 2.
            val pagerState = rememberPagerState { items.size }

            // Wrapping the pager's page in derivedStateOf lets readers recompose only when the
            // page index changes.
            val currentPage by remember { derivedStateOf { pagerState.currentPage } }

            // Collecting both event flows as state makes the executor recompose whenever an
            // association or disassociation result arrives, whichever tab is visible.
            ICSmallGroupsFeedbackExecutor(
                associateSmallGroupState = model.associationEvents.collectAsState().value,
                disassociateSmallGroupState = model.disassociationEvents.collectAsState().value,
            )
            val tabRowColor = if (currentPage == pagerState.currentPage) {
                AppTheme.colors.primary
            } else {
                AppTheme.colors.secondary
            }
            // The selected indicator tracks currentPage, so swiping the pager also moves the
            // highlighted tab.
            SmallGroupsTabRow(
                selectedTabIndex = currentPage,
                color = tabRowColor,
            ) {
                items.forEachIndexed { index, item ->
                    Tab(selected = currentPage == index, onClick = {
                        pagerScope.launch {
                            // scrollToPage jumps straight to the page without animation; clicking
                            // the tab that is already selected targets the same page again.
                            pagerState.scrollToPage(index)
                        }
                    }) {
                        // The tab label is the raw enum constant name, not a string resource.
                        Text(item.name)
                    }
                }
            }

            // Each page index maps back to its enum entry through items, and the when covers every
            // GroupState entry, so adding an entry also needs a new branch here.
            HorizontalPager(
                state = pagerState,
            ) { page ->
                when (items[page]) {
                    // Every section gets the same shared UI state and event handler but its own
                    // paging state and load-more call, so each tab pages through its list on its
                    // own.
                    GroupState.AVAILABLE ->
                        ICAvailableSmallGroupsSection(
                            modifier = Modifier.fillMaxSize(),
                            availableGroupsState = model.availableGroupsState,
                            smallGroupsUI = model.state.value,
                            onEvent = { model.onEvent(it) },
                            loadMore = { model.loadMoreAvailableGroups() })

                    GroupState.PENDING -> ICPendingSmallGroupsSection(
                        modifier = Modifier.fillMaxSize(),
                        pendingGroupsState = model.pendingGroupsState,
                        smallGroupsUI = model.state.value,
                        onEvent = { model.onEvent(it) },
                        loadMore = { model.loadMorePendingGroups() }
                    )

                    GroupState.APPROVED ->
                        ICApprovedSmallGroupsSection(
                            modifier = Modifier.fillMaxSize(),
                            pendingGroupsState = model.approvedGroupsState,
                            smallGroupsUI = model.state.value,
                            onEvent = { model.onEvent(it) },
                            loadMore = { model.loadMoreApprovedGroups() })
                }
            }
        }
    }
}
