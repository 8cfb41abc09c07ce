/*
 * Shows a journey trail the user can start, and starts its plan from a button. The trail is read
 * directly from the view model, while the plan-start progress arrives as ui state collected into
 * Compose. Each new state value restarts a LaunchedEffect that shows or hides the loading overlay.
 * On success, that effect prunes the back stack and opens the detail route for the newly started
 * journey. JourneyStageHeader draws the image card with the stage count and description.
 */
package br.com.velrerix.presentation.journey.screens.available_journey_detail.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import br.com.velrerix.R
import br.com.velrerix.presentation.journey.screens.available_journey_detail.AvailableJourneyDetailViewModel
import br.com.velrerix.uids.widgets.card.TitledCard

import button.ButtonOutline
import loading.LoadingBoundary
import br.com.velrerix.presentation.journey.navigation.removeFromBackStack
import routes.Journey
import uistate.JourneyDetailUiEffect
import theme.ICTheme as CardTheme
import topbar.JourneyTopBar as ScreenTopBar

@Composable
fun AvailableJourneyDetailScreen(
    navHostController: NavHostController,
    viewModel: AvailableJourneyDetailViewModel,
) {
    // The trail may be null, so every use below falls back to an empty string or a stage count of
    // zero, and the screen can render before any data exists.
    val journeyTrail = viewModel.journeyTrail

    // Only the LaunchedEffect below changes this flag; remember keeps it across recompositions,
    // and LoadingBoundary reads it to decide whether to show the loading message.
    var showLoadingDialog by remember { mutableStateOf(false) }

    // collectAsState turns the view model's state into Compose state, so every new value
    // recomposes the screen and re-keys the effect below.
    val startJourneyTrailPlanState = viewModel.uiState.collectAsState().value

    Scaffold(
        topBar = {
            ScreenTopBar(
                title = journeyTrail?.name.orEmpty(),
                onBackClick = { navHostController.popBackStack() },
            )
        },
    ) { paddingValues ->
        Column(
            modifier =
                Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
                    .padding(
                        start = CardTheme.dimension.paddingContainerHorizontal,
                        end = CardTheme.dimension.paddingContainerHorizontal,
                        bottom = CardTheme.dimension.paddingContainerHorizontal,
                    )
                    .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            LoadingBoundary(
                showLoadingDialog,
                stringResource(R.string.loading),
            )

            JourneyStageHeader(
                image = journeyTrail?.thumbnail.orEmpty(),
                stage = journeyTrail?.totalStages ?: 0,
                description = journeyTrail?.description.orEmpty(),
            )

            Spacer(modifier = Modifier.weight(1F))

            ButtonOutline(
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(R.string.start_plan),
                onClick = { viewModel.startJourneyPlan() },
            )

            // Because the effect is keyed on the state value, the block runs once per distinct
            // value; emitting an equal value again does not rerun it. Idle leaves the flag as it
            // is, Loading shows the overlay and Error only hides it, with no message.
            LaunchedEffect(startJourneyTrailPlanState) {
                when (startJourneyTrailPlanState) {
                    is JourneyDetailUiEffect.Idle -> Unit
                    is JourneyDetailUiEffect.Loading -> showLoadingDialog = true
                    is JourneyDetailUiEffect.Error -> showLoadingDialog = false
                    is JourneyDetailUiEffect.Success -> {
                        showLoadingDialog = false
                        // Before navigating, the Home and AvailableDetail routes are passed to
                        // removeFromBackStack; the new route is then built from the id in the
                        // success data.
                        navHostController.removeFromBackStack(Journey.Home.route, Journey.AvailableDetail.route)
                        navHostController.navigate(Journey.Detail.createRoute(startJourneyTrailPlanState.data.id))
                    }
                }
            }
        }
    }
}

@Composable
private fun JourneyStageHeader(
    modifier: Modifier = Modifier,
    image: String,
    stage: Int,
    description: String,
) {
    TitledCard(
        modifier = modifier,
        image = image,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(CardTheme.dimension.paddingContainerHorizontal),
            horizontalAlignment = Alignment.Start,
        ) {
            // For stage 3 this renders "3 " followed by the plural form for quantity 3,
            // upper-cased; a missing trail gives 0 and the form for quantity 0.
            Text(
                text = "$stage ${pluralStringResource(R.plurals.journey_stages, stage).uppercase()}",
                style = CardTheme.typography.bold.h1,
                color = CardTheme.colors.success,
            )
            Text(
                text = description,
                style = CardTheme.typography.regular.h1,
            )
        }
    }
}
