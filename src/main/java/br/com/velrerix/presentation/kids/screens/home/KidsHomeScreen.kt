/*
 * Shows the kids home screen by collecting the view model's KidState and drawing a kids list, a
 * loading screen or an error message with a retry button, inside a themed Scaffold with a top bar
 * and an expandable multi-action floating button. The four button actions read kidsList and
 * multiFloatingState from this composition. Three of them show a toast instead of navigating when
 * no kids are loaded, and every navigation happens only while the button is expanded. Kids are
 * reloaded through viewModel.reloadKidsList, both from the retry button and from a side effect
 * when updateHome is true.
 */
package br.com.velrerix.presentation.kids.screens.home

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.domain.model.kids.Kid
import br.com.velrerix.presentation.base.compose.VelrerixTheme
import br.com.velrerix.presentation.base.compose.widgets.multi_fab.MultiFabItem
import br.com.velrerix.presentation.base.compose.widgets.multi_fab.MultiFloatingState
import br.com.velrerix.presentation.base.compose.widgets.multi_fab.MultiFloatingButton
import br.com.velrerix.presentation.base.compose.widgets.screen.LoadingScreen
import br.com.velrerix.presentation.base.compose.widgets.topbar.TopBar
import br.com.velrerix.presentation.kids.navigation.KidsNavigation
import br.com.velrerix.presentation.kids.screens.home.components.KidsHomeList
import br.com.velrerix.presentation.kids.screens.home.components.ScreenMessage
import state.KidState
import app.util2.ToastUtils

/**
 * updateHome is nullable, and null behaves exactly like false: no reload is requested on entry.
 */
@Composable
fun KidsHomeScreen(
    navHostController: NavHostController,
    backPressedDispatcher: OnBackPressedDispatcher,
    viewModel: KidsHomeViewModel,
    updateHome: Boolean?,
) {
    // Starts collapsed and survives recomposition through remember; the action lambdas read it, so
    // a tap that arrives while collapsed does not navigate.
    var multiFloatingState: MultiFloatingState by remember { mutableStateOf(MultiFloatingState.Collapsed) }
    // Reading .value of collectAsState here makes the whole screen recompose on each new KidState.
    val kidState = viewModel.getUiState().collectAsState().value
    // Any state other than Processed, such as Loading or Error, yields an empty list, so the check
    // actions show their toast until kids have been loaded.
    val kidsList: List<Kid> = if (kidState is KidState.Processed) kidState.result.items else listOf()
    val context = LocalContext.current

    // The list is rebuilt on every recomposition, so each lambda sees the current kidsList and
    // multiFloatingState. The new-kid item has no empty check, which lets a first kid be added
    // from an empty list.
    val items = listOf(
        MultiFabItem(
            R.drawable.ic_circle_check,
            stringResource(id = R.string.kids_home_option_check),
            action = {
                if (kidsList.isEmpty()) {
                    // The empty check runs before the expanded check, so with zero kids the toast
                    // appears even when the button is collapsed.
                    context.getString(R.string.kids_home_no_kids_for_reservation_message)
                        .also { ToastUtils.show(context, it) }
                } else if (multiFloatingState == MultiFloatingState.Expanded) KidsNavigation.KidsReservationRoute.navigate(
                    navHostController
                )
            }
        ),
        MultiFabItem(
            R.drawable.ic_menu_kids,
            stringResource(id = R.string.kids_home_option_new),
            action = {
                if (multiFloatingState == MultiFloatingState.Expanded) navHostController.navigate(
                    KidsNavigation.KidsNewRoute.screen.route()
                )
            }
        ),
        MultiFabItem(
            R.drawable.ic_checkin,
            stringResource(id = R.string.kids_home_option_check_in),
            action = {
                if (kidsList.isEmpty()) {
                    context.getString(R.string.kids_home_no_kids_for_checkin_message)
                        .also { ToastUtils.show(context, it) }
                } else if (multiFloatingState == MultiFloatingState.Expanded) KidsNavigation.KidsCheckInRoute.navigate(
                    navHostController
                )
            }
        ),
        MultiFabItem(
            R.drawable.ic_checkout,
            stringResource(id = R.string.kids_home_option_check_out),
            action = {
                if (kidsList.isEmpty()) {
                    // Same guard order as reservation and check-in: toast on an empty list, and
                    // navigation only when expanded.
                    context.getString(R.string.kids_home_no_kids_for_checkout_message)
                        .also { ToastUtils.show(context, it) }
                } else if (multiFloatingState == MultiFloatingState.Expanded) KidsNavigation.KidsCheckoutRoute.navigate(
                    navHostController
                )
            }
        )
    )


    VelrerixTheme {
        // The top bar's back action is forwarded to the dispatcher, so any registered back
        // callbacks handle it just as a system back press would.
        Scaffold(topBar = {
            TopBar(title = stringResource(id = R.string.kids_toolbar_title),
                onBackPressed = {
                    backPressedDispatcher.onBackPressed()
                })
        },
            floatingActionButton = {
                MultiFloatingButton(multiFloatingState, { multiFloatingState = it }, items)
            }) {
            // Runs in a side effect keyed on updateHome, so reloadKidsList is called once when the
            // screen enters with updateHome true, not on every recomposition; a null or false
            // updateHome skips it.
            LaunchedEffect(updateHome) {
                // takeIf turns false into null, so only a true value reaches the reload.
                updateHome?.takeIf { it }?.run {
                    viewModel.reloadKidsList()
                }
            }
            // Applying the Scaffold's content padding keeps the list below the top bar.
            Column(modifier = Modifier.padding(it)) {

                // Any KidState not matched below falls to the else branch and leaves the column
                // empty.
                when (kidState) {
                    is KidState.Processed -> {
                        KidsHomeList(
                            kids = kidState.result,
                            navHostController = navHostController,
                        )
                    }

                    is KidState.Loading -> {
                        LoadingScreen(text = stringResource(id = R.string.kids_home_loading_text))
                    }

                    is KidState.Error -> {
                        // The retry button calls reloadKidsList directly, whatever the value of
                        // updateHome.
                        ScreenMessage(
                            text = stringResource(
                                id = R.string.error_loading_label
                            ), buttonText = stringResource(
                                id = R.string.label_try_again
                            ), action = {
                                viewModel.reloadKidsList()
                            }
                        )
                    }

                    else -> Unit
                }
            }


        }
    }
}
