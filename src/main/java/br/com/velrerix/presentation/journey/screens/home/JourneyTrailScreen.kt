/*
 * Shows the journey trail list screen by collecting the view model's state flow as Compose state
 * inside the app theme. A Scaffold supplies a top bar whose back action goes to the activity's
 * back dispatcher. Below it, a pull-to-refresh wrapper shows loading while the state is
 * KidState.Loading and asks the view model to refresh on a pull. The collected state goes
 * unchanged to JourneyHomeList.
 */
package br.com.velrerix.presentation.journey.screens.home

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R

import br.com.velrerix.presentation.base.compose.VelrerixTheme
import br.com.velrerix.presentation.base.compose.widgets.swipe_refresh.CustomSwipeRefresh
import br.com.velrerix.presentation.base.compose.widgets.topbar.TopBar
import br.com.velrerix.presentation.journey.screens.home.components.JourneyHomeList

import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import state.KidState

@Composable
fun JourneyTrailScreen(
    navHostController: NavHostController,
    backPressedDispatcher: OnBackPressedDispatcher,
    viewModel: JourneyTrailViewModel
) {
    // Each new value on the flow recomposes this screen, which updates both the refresh indicator
    // and the list.
    val journeyListUI by viewModel.stateFlow.collectAsState()

    VelrerixTheme {
        Scaffold(
            topBar = {
                TopBar(
                    title = stringResource(R.string.journey_toolbar_title),
                    onBackPressed = { backPressedDispatcher.onBackPressed() }
                )
            },
            backgroundColor = MaterialTheme.colors.background
        ) { innerPadding ->
            Column(
                modifier = Modifier.padding(innerPadding)
            ) {
                // The indicator is on only while the state is Loading, so it stops once the view
                // model emits any other state after refresh().
                CustomSwipeRefresh(
                    state = rememberSwipeRefreshState(isRefreshing = journeyListUI is KidState.Loading),
                    onRefresh = { viewModel.refresh() }
                ) {
                    // The list gets the navigation controller and the view model as well as the
                    // state.
                    JourneyHomeList(
                        journeyTrail = journeyListUI,
                        navHostController = navHostController,
                        viewModel = viewModel
                    )
                }
            }
        }
    }
}
