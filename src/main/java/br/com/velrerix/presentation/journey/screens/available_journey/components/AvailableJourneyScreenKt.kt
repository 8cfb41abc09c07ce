/*
 * Renders the list of available journey trails from a view model's state, inside a scaffold whose
 * top bar pops the back stack. The screen collects the state and branches on it. Loading shows an
 * indicator. A non-empty success shows a lazy list. An empty success or an error shows error
 * content whose button calls refresh on the view model. Each row is a titled card with the trail's
 * name and stage count, and tapping it passes the trail to the journey detail navigator through an
 * ItemClickAction.
 */
package br.com.velrerix.presentation.journey.screens.available_journey.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import br.com.velrerix.R
import br.com.velrerix.domain.model.journey.AvailableJourneyTrail
import br.com.velrerix.presentation.journey.screens.available_journey.AvailableJourneyViewModel
import br.com.velrerix.uids.widgets.card.TitledCard

import theme.ICTheme as AppTheme
import errorcontent.JourneyErrorContent
import loading.LoadingIndicator
import br.com.velrerix.presentation.journey.navigation.JourneyNavigation
import topbar.JourneyTopBar
import uistate.JourneyDetailUiEffect as UiState

@Composable
internal fun AvailableJourneyScreen(
    modifier: Modifier = Modifier,
    navHostController: NavHostController,
    viewModel: AvailableJourneyViewModel,
) {
    // collectAsState subscribes to the view model's state, so each new emission recomposes the
    // screen with the latest value.
    val journeyListState = viewModel.state.collectAsState().value

    Scaffold(
        topBar = {
            JourneyTopBar(
                title = stringResource(id = R.string.available_journey),
                onBackClick = { navHostController.popBackStack() },
            )
        },
        content = { paddingValues ->
            val contentModifier = modifier
                .padding(paddingValues)
                .fillMaxSize()

            Column(modifier = contentModifier) {
                // Each state shows exactly one content; Idle draws nothing, so the column stays
                // empty under the top bar.
                when (val state = journeyListState) {
                    is UiState.Loading -> LoadingIndicator()
                    is UiState.Success -> {
                        when {
                            // An empty success is treated like a failure for display, offering the
                            // same retry button with a distinct title.
                            state.data.isNotEmpty() ->
                                AvailableJourneyList(
                                    journeyList = state.data
                                ) { availableJourneyTrail ->
                                    JourneyNavigation.JourneyDetailNavigator.toJourneyDetail(
                                        navHostController,
                                        availableJourneyTrail
                                    )
                                }
                            else ->
                                JourneyErrorContent(
                                    title = stringResource(id = R.string.journey_empty_error),
                                    btnText = stringResource(id = R.string.journey_loading_try_again_button),
                                    onButtonClick = { viewModel.refresh() }
                                )
                        }
                    }
                    is UiState.Error -> {
                        // Retry only asks the view model to refresh; the screen waits for the next
                        // emitted state to leave this branch.
                        JourneyErrorContent(
                            title = stringResource(id = R.string.journey_loading_error),
                            btnText = stringResource(id = R.string.journey_loading_try_again_button),
                            onButtonClick = { viewModel.refresh() }
                        )
                    }
                    is UiState.Idle -> {}
                }
            }
        }
    )
}

@Composable
private fun AvailableJourneyList(
    journeyList: List<AvailableJourneyTrail>,
    onItemClick: (AvailableJourneyTrail) -> Unit
) {
    // The list gets side and bottom padding but none on top, and the same theme spacing separates
    // rows.
    LazyColumn(
        contentPadding = PaddingValues(
            start = AppTheme.spacing.ofDp(),
            end = AppTheme.spacing.ofDp(),
            bottom = AppTheme.spacing.ofDp(),
        ),
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.ofDp()),
    ) {
        // One row per trail, in list order; duplicate trails produce duplicate rows because no key
        // is supplied.
        items(journeyList) { availableJourneyTrail ->
            val onClickListener = remember(onItemClick, availableJourneyTrail) {
                ItemClickAction(
                    onItemClick,
                    availableJourneyTrail
                )
            }

            // The clickable modifier covers the whole card, and a null thumbnail is passed on as
            // an empty string.
            AvailableJourneyItem(
                modifier = Modifier.clickable(
                    onClick = onClickListener
                ),
                image = availableJourneyTrail.thumbnail.orEmpty(),
                availableJourneyTrail.name,
                availableJourneyTrail.totalStages
            )
        }
    }
}

@Composable
private fun AvailableJourneyItem(modifier: Modifier = Modifier, image: String, name: String, totalStages: Int) {
    TitledCard(modifier, image) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = name,
                style = AppTheme.typography.body.medium
            )

            // The plural form is chosen by totalStages and then uppercased. For 3 stages, the text
            // is "3" followed by that uppercased plural word.
            val journeyStagesText = pluralStringResource(id = R.plurals.journey_stages, count = totalStages).uppercase()
            Text(
                text ="$totalStages $journeyStagesText",
                style = AppTheme.typography.body.medium,
                color = AppTheme.colors.primaryBaseMain
            )
        }
    }
}
