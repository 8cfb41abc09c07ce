/*
 * Renders the journey trail section of the home screen from a KidState that wraps a BaseLightList
 * of trails. JourneyHomeList branches on the state. A processed state with items shows a titled
 * lazy list whose rows open the trail route when tapped. An empty processed list, or an error,
 * shows ScreenMessage with a retry button that calls viewModel.refresh(). Loading fills the space
 * with an empty box, and any other state emits nothing.
 */
package br.com.velrerix.presentation.journey.screens.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.domain.model.base.BaseLightList
import br.com.velrerix.domain.model.journey.JourneyTrail
import br.com.velrerix.presentation.base.compose.widgets.custom_button.CustomButton
import br.com.velrerix.presentation.journey.navigation.JourneyNavigation
import br.com.velrerix.presentation.journey.screens.home.JourneyTrailItem
import br.com.velrerix.presentation.journey.screens.home.JourneyTrailViewModel
import br.com.velrerix.presentation.journey.widget.GetJourneyTitle
import state.KidState

/**
 * This Composable is used for display the journey inside the home screen.
 */
@Composable
internal fun JourneyHomeList(
    modifier: Modifier = Modifier,
    journeyTrail: KidState<BaseLightList<JourneyTrail>> = KidState.Idle(),
    navHostController: NavHostController,
    viewModel: JourneyTrailViewModel,
) {
    // The first matching check wins, and with no else branch a state outside these three draws no
    // UI at all.
    when {
        journeyTrail is KidState.Processed -> {
            // The explicit cast restores the BaseLightList<JourneyTrail> type argument, which the
            // is check cannot verify at runtime because of generic erasure.
            val processed = journeyTrail as KidState.Processed<BaseLightList<JourneyTrail>>
            // An empty result is handled like a failure: the user sees a message and can retry
            // through the view model.
            if (processed.result.items.isEmpty()) {
                ScreenMessage(
                    text = stringResource(id = R.string.journey_empty_error),
                    buttonText = stringResource(id = R.string.label_try_again),
                    action = { viewModel.refresh() }
                )
            } else {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    GetJourneyTitle(stringResource(id = R.string.journey_home_component_title)) {
                        LazyColumn {
                            // itemsIndexed is used so the first row can be told apart by index 0.
                            itemsIndexed(processed.result.items) { index, trail ->
                                if (index == 0) {
                                    Spacer(modifier = Modifier.padding(bottom = 0.dp))
                                }
                                JourneyTrailItem(
                                    journeyTrail = trail,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(
                                            horizontal = 16.dp
                                        )
                                        .clickable {
                                            // Navigation receives both the host controller and the
                                            // tapped trail, so the trail route knows which trail
                                            // to open.
                                            JourneyNavigation.TrailRoute.openTrail(navHostController, trail)
                                        }
                                )
                                // This 8dp gap follows every row, including the last one.
                                Spacer(modifier = Modifier.height(8.dp))
                            }
                        }
                    }
                }
            }
        }
        // Only this branch applies the caller's modifier; the other branches lay themselves out
        // without it.
        journeyTrail is KidState.Loading -> Box(
            modifier = modifier.fillMaxSize()
        ) {
            // Nothing is drawn while loading; the box only takes up the space.
        }
        journeyTrail is KidState.Error -> {
            // This uses a different message string from the empty case, but the retry action is
            // the same.
            ScreenMessage(
                text = stringResource(id = R.string.journey_loading_error),
                buttonText = stringResource(id = R.string.label_try_again),
                action = { viewModel.refresh() }
            )
        }
    }
}

/**
 * Shows a centered message with one action button below it, filling all the space it is given.
 */
@Composable
fun ScreenMessage(
    text: String,
    buttonText: String,
    action: () -> Unit
) {
    // Padding comes before background, so the bottom 16dp strip is left outside the painted
    // background.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = 16.dp)
            .background(MaterialTheme.colors.background),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = text, modifier = Modifier.padding(bottom = 12.dp))
        // The arguments are positional: label, click handler, then the button colour from the
        // theme.
        CustomButton(
            buttonText,
            action,
            MaterialTheme.colors.primary
        )
    }
}
