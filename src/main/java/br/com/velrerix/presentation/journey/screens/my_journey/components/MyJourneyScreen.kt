/*
 * Shows the user's journeys as a Compose screen that collects the view model's UI state and shows
 * a loading indicator, an error or empty message with a retry button, or a lazy list of journey
 * cards. A DisposableEffect registers a lifecycle observer that calls reload on each ON_START and
 * removes it on disposal. Tapping a card navigates to the detail route built from that journey
 * trail's id. The top bar's back action navigates up.
 */
package br.com.velrerix.presentation.journey.screens.my_journey.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavHostController
import br.com.velrerix.R.string as AppStringIds
import br.com.velrerix.presentation.journey.screens.my_journey.MyJourneyViewModel
import br.com.velrerix.uids.widgets.card.TitledCard
import feedback.ErrorMessage
import progressbar.LinearProgressBar as ProgressBar
import loading.LoadingIndicator
import br.com.velrerix.domain.model.journey.JourneyTrail
import routes.Journey as JourneyRoutes
import uistate.JourneyDetailUiEffect
import textstyle.adjustTextStyle
import theme.ICTheme as AppTheme
import topbar.JourneyTopBar as AppTopBar

/**
 * Draws one journey card. It takes progress as a percentage, turns it into a fraction for the bar,
 * and shows it as a whole number in the label.
 */
@Composable
private fun journeyItemCard(
    modifier: Modifier = Modifier,
    image: String,
    name: String,
    progress: Float,
) {
    TitledCard(
        modifier,
        image,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = name,
                fontWeight = FontWeight.Bold,
                style = adjustTextStyle(AppTheme.typography.title.medium),
            )

            ProgressBar(
                progress = progress / 100,
            )

            Text(
                text = "${progress.toInt()}% ${stringResource(id = AppStringIds.journey_progress_complete)}",
                style = AppTheme.typography.body.medium,
            )
        }
    }
}

@Composable
private fun MyJourneyList(
    journeyTrailList: List<JourneyTrail>,
    onItemClick: (Long) -> Unit,
) {
    // The padding has no top value because the Scaffold's padding, applied by the parent Column,
    // already clears the top bar.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(
            start = AppTheme.spacing.regular,
            end = AppTheme.spacing.regular,
            bottom = AppTheme.spacing.regular,
        ),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        addJourneyItems(journeyTrailList, onItemClick)
    }
}

private fun LazyListScope.addJourneyItems(
    journeyTrailList: List<JourneyTrail>,
    onItemClick: (Long) -> Unit,
) {
    // Each list element becomes one card.
    items(journeyTrailList) { journeyTrail ->
        val trailInfo = journeyTrail.trail
        // A journey with no trail still gets a card, with an empty image and name but its own
        // progress.
        val image = trailInfo?.image ?: ""
        val name = trailInfo?.name ?: ""

        journeyItemCard(
            modifier = Modifier.clickable {
                onItemClick(journeyTrail.id)
            },
            image = image,
            name = name,
            progress = journeyTrail.progress,
        )
    }
}

private fun DisposableEffectScope.observeLifecycleStart(
    lifecycleOwner: LifecycleOwner,
    viewModel: MyJourneyViewModel,
): DisposableEffectResult {
    // The observer forwards every lifecycle event, and onLifecycleEvent filters for ON_START.
    val observer = LifecycleEventObserver { _, event -> onLifecycleEvent(viewModel, event) }
    lifecycleOwner.lifecycle.addObserver(observer)
    // Removing the observer on dispose stops a lifecycle owner that has been replaced or left
    // behind from calling reload on this view model.
    return onDispose {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}

// Reloads the journeys each time the screen is started again.
private fun onLifecycleEvent(
    viewModel: MyJourneyViewModel,
    event: Lifecycle.Event,
) {
    // An observer added to a lifecycle that is already started gets ON_START replayed at once. So
    // this also does the first load when the screen appears, as well as reloading when the user
    // returns from another screen.
    if (event == Lifecycle.Event.ON_START) {
        viewModel.reload()
    }
}

@Composable
fun myJourneyScreen(
    navHostController: NavHostController,
    viewModel: MyJourneyViewModel,
) {
    // Each new value from uiState recomposes the when block below.
    val state by viewModel.uiState.collectAsState()

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keying on lifecycleOwner disposes the old observer and registers a new one if the owner
    // changes.
    DisposableEffect(lifecycleOwner) {
        observeLifecycleStart(lifecycleOwner, viewModel)
    }

    Scaffold(
        topBar = {
            AppTopBar(
                stringResource(AppStringIds.my_journeys),
                { navHostController.navigateUp() },
            )
        },
    ) { paddingValues ->
        Column(
            modifier =
                Modifier
                    .padding(paddingValues)
                    .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Binding state to a local val lets the Success branch smart-cast to read data. Idle
            // draws nothing inside the Column.
            when (val currentState = state) {
                is JourneyDetailUiEffect.Loading -> {
                    LoadingIndicator()
                }

                is JourneyDetailUiEffect.Error -> {
                    ErrorMessage(
                        errorMsg = stringResource(AppStringIds.journey_loading_error),
                        errorButtonText = stringResource(AppStringIds.journey_loading_try_again_button),
                        onErrorButtonClick = { viewModel.reload() },
                    )
                }

                is JourneyDetailUiEffect.Success -> {
                    // A successful but empty result is shown like an error, with its own message
                    // and the same retry button that calls reload.
                    if (currentState.data.isEmpty()) {
                        ErrorMessage(
                            errorMsg = stringResource(AppStringIds.journey_empty_error),
                            errorButtonText = stringResource(AppStringIds.journey_loading_try_again_button),
                            onErrorButtonClick = { viewModel.reload() },
                        )
                    } else {
                        MyJourneyList(
                            journeyTrailList = currentState.data,
                            onItemClick = { selectedProgramUuid ->
                                navHostController.navigate(JourneyRoutes.Detail.createRoute(selectedProgramUuid))
                            },
                        )
                    }
                }

                is JourneyDetailUiEffect.Idle -> {}
            }
        }
    }
}
