/*
 * Registers the journey section's six destinations on a navigation graph, each as a
 * NavGraphBuilder extension that the host calls while building its NavHost. Every destination
 * draws its screen with the shared NavHostController, which the screens use to move between these
 * routes, and gets its view model from Koin. The detail screens get their input in two ways. The
 * trail objects are read from a back stack entry's saved state handle, so a caller has to store
 * them there under the matching key first. My-journey detail instead parses a Long id from its
 * route.
 */
package br.com.velrerix.presentation.journey.navigation

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

import br.com.velrerix.domain.model.journey.AvailableJourneyTrail
import br.com.velrerix.domain.model.journey.JourneyTrail
import br.com.velrerix.presentation.base.compose.defaultEnterTransition
import br.com.velrerix.presentation.base.compose.defaultExitTransition
import br.com.velrerix.presentation.journey.screens.available_journey.components.AvailableJourneyScreen
import br.com.velrerix.presentation.journey.screens.available_journey_detail.components.AvailableJourneyDetailScreen
import br.com.velrerix.presentation.journey.screens.detail.JourneyDetailScreen
import br.com.velrerix.presentation.journey.screens.home.JourneyTrailScreen
import br.com.velrerix.presentation.journey.screens.my_journey.components.myJourneyScreen
import br.com.velrerix.presentation.journey.screens.my_journey_detail.components.MyJourneyDetailScreen

import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import routes.Journey

/**
 * Only the exit and pop-enter animations are set. Leaving slides the screen out horizontally while
 * fading it over 300 ms, and coming back by a pop plays the reverse, so enter and pop-exit keep
 * the NavHost defaults. The route declares one Boolean argument under JourneyHome's argument key.
 */
fun NavGraphBuilder.journeyTrail(navHostController: NavHostController, onBackPressedDispatcher: OnBackPressedDispatcher) =
    composable(
        route = JourneyScreens.JourneyHome.route(),
        arguments = listOf(navArgument(JourneyScreens.JourneyHome.argumentKey()) { type = NavType.BoolType }),
        exitTransition = {
            slideOutHorizontally(
                animationSpec = tween(
                    300,
                    easing = LinearEasing,
                ),
            ) + fadeOut(
                animationSpec = tween(300),
            )
        },
        popEnterTransition = {
            slideInHorizontally(animationSpec = tween(300, easing = LinearEasing)) + fadeIn(
                animationSpec = tween(300),
            )
        },
    ) {
        JourneyTrailScreen(
            navHostController = navHostController,
            backPressedDispatcher = onBackPressedDispatcher,
            viewModel = koinViewModel(),
        )
    }

fun NavGraphBuilder.journeyDetail(navHostController: NavHostController) =
    composable(
        route = JourneyScreens.JourneyDetail.route(),
        exitTransition = { defaultExitTransition() },
        popEnterTransition = { defaultEnterTransition() },
    ) {
        // The selected trail is read from the back stack entry's saved state
        val arg = navHostController.currentBackStackEntry?.savedStateHandle?.get<JourneyTrail>(JourneyScreens.JourneyDetail.argumentKey())
        // The trail is nullable. It is null when nothing was stored under JourneyDetail's key, and
        // the screen receives it unchanged.
        JourneyDetailScreen(viewModel = koinViewModel(), navHostController = navHostController, trail = arg)
    }

/** The trails the member may start. */
fun NavGraphBuilder.availableJourney(navHostController: NavHostController) =
    composable(route = Journey.AvailableList.route) {
        AvailableJourneyScreen(navHostController = navHostController, viewModel = koinViewModel())
    }

/** One trail to start; the trail comes in the entry's saved state. */
fun NavGraphBuilder.availableJourneyDetail(navHostController: NavHostController) =
    composable(route = Journey.AvailableDetail.route) { entry ->
        val trail = entry.savedStateHandle.get<AvailableJourneyTrail>(JourneyNavigation.JourneyDetailNavigator.ARGUMENT_KEY)
        // parametersOf hands the trail to Koin's view model factory, which builds the view model
        // with it. The key here is JourneyNavigation.JourneyDetailNavigator.ARGUMENT_KEY, not
        // JourneyScreens' key, so the caller must store the trail under that one. Otherwise the
        // factory gets null.
        AvailableJourneyDetailScreen(navHostController, koinViewModel { parametersOf(trail) })
    }

/** The trails the member follows. */
fun NavGraphBuilder.myJourney(navHostController: NavHostController) =
    composable(route = Journey.JourneyList.route) {
        myJourneyScreen(navHostController, koinViewModel())
    }

/** One of the member's trails, by its id in the route, to follow. */
fun NavGraphBuilder.myJourneyDetail(navHostController: NavHostController) =
    composable(
        route = Journey.Detail.route,
        arguments = listOf(navArgument(Journey.Detail.ARGUMENT_KEY) { type = NavType.LongType }),
    ) { entry ->
        val id = entry.arguments?.getLong(Journey.Detail.ARGUMENT_KEY) ?: 0L
        // The id is typed as Long by the declared argument. For a route built with id 42, the view
        // model is created with 42. If the arguments bundle is missing, the id falls back to 0L.
        MyJourneyDetailScreen(navHostController, koinViewModel { parametersOf(id) })
    }
