/*
 * Shows the detail screen for one kid by collecting the view model's state and starting a load for
 * the given id. It then draws an error message with a retry button, the kid's details, or a
 * loading indicator inside a themed scaffold. The top bar goes back with navigateUp, and its edit
 * button opens the new-kid route with the loaded kid.
 */
package br.com.velrerix.presentation.kids.screens.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.base.compose.VelrerixTheme
import br.com.velrerix.presentation.base.compose.widgets.screen.LoadingScreen
import br.com.velrerix.presentation.base.compose.widgets.topbar.TopBar
import br.com.velrerix.presentation.kids.navigation.KidsNavigation
import state.KidState

@Composable
fun KidsDetailMainScreen(
    navHostController: NavHostController,
    viewModel: KidsDetailViewModel,
    kidId: Int?,
) {
    // Reading value here subscribes this composable to the state flow, so each new state
    // recomposes the whole screen, including the edit button's click lambda.
    val state = viewModel.state.collectAsState().value

    // The constant key runs the load only when the composable first enters composition, so a later
    // change of kidId does not trigger a new load.
    LaunchedEffect(true) {
        viewModel.loadKidDetail(kidId)
    }

    VelrerixTheme {
        Scaffold(
            topBar = {
                TopBar(
                    title = stringResource(id = R.string.kids_detail_toolbar_title),
                    onBackPressed = { navHostController.navigateUp() },
                ) {
                    // The click is ignored unless the state is Processed, so pressing edit while
                    // loading or after an error does nothing.
                    IconButton(onClick = {
                        if (state is KidState.Processed) {
                            // Passes the loaded kid to the new-kid route under the KID argument
                            // key.
                            KidsNavigation.KidsNewRoute.navigateWith(
                                navHostController, KidsNavigation.KidArgs.KID.key(),
                                (state as KidState.Processed).result,
                            )
                        }
                    }) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_edit),
                            stringResource(R.string.edit_label),
                        )
                    }
                }
            },
        ) {
            // Binding current lets the Processed branch read result through a smart cast. Any
            // state not matched here draws an empty body.
            when (val current = state) {
                is KidState.Error -> {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(text = stringResource(R.string.error_loading_label))
                        // Retry repeats the initial load with the same id.
                        Button(onClick = { viewModel.loadKidDetail(kidId) }) {
                            Text(text = "Tentar Novamente", modifier = Modifier.padding(8.dp))
                        }
                    }
                }

                is KidState.Processed -> {
                    // Only this branch applies the scaffold's inner padding.
                    Column(
                        modifier = Modifier.padding(it),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        KidsDetailScreen(
                            navHostController = navHostController,
                            viewModel = viewModel,
                            kid = current.result,
                        )
                    }
                }

                is KidState.Loading -> LoadingScreen("Carregando Criança...")
                else -> {}
            }
        }
    }
}
