/*
 * Draws the journey detail screen as a themed scaffold with a top bar, whose back action moves up
 * the navigation stack, above a column showing the trail's title around a padded list built from
 * the trail. The trail may be null and is passed straight through, so the bar still renders and
 * the title and list receive null.
 */
package br.com.velrerix.presentation.journey.screens.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.domain.model.journey.JourneyTrail
import br.com.velrerix.presentation.base.compose.VelrerixTheme
import br.com.velrerix.presentation.base.compose.widgets.topbar.TopBar
import br.com.velrerix.presentation.journey.screens.detail.components.JourneyDetailList
import br.com.velrerix.presentation.journey.widget.GetJourneyTitle

@Composable
fun JourneyDetailScreen(
    viewModel: JourneyDetailViewModelFactory,
    navHostController: NavHostController,
    trail: JourneyTrail?
) {
    VelrerixTheme {
        // The scaffold's innerPadding is applied to the column so the content starts below the top
        // bar instead of under it.
        Scaffold(
            topBar = {
                TopBar(
                    title = stringResource(id = R.string.journey_toolbar_title),
                    onBackPressed = {
                        navHostController.navigateUp()
                    }
                )
            },
            backgroundColor = MaterialTheme.colors.background
        ) { innerPadding ->
            Column(
                modifier = Modifier.padding(innerPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // With a null trail, the safe call passes a null title.
                GetJourneyTitle(title = trail?.name) {
                    // The list fills the width, with 16dp side insets and 8dp at the bottom.
                    JourneyDetailList(
                        trail,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, end = 16.dp, bottom = 8.dp)
                    )
                }
            }
        }
    }
}
