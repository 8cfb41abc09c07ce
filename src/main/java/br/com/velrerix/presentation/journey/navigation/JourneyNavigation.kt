/*
 * Helpers that open journey screens with a trail. Each navigates first, then stores the trail in
 * the saved state of the entry that just became current, so the destination reads it from its own
 * SavedStateHandle.
 */
package br.com.velrerix.presentation.journey.navigation

import androidx.navigation.NavHostController
import br.com.velrerix.domain.model.journey.AvailableJourneyTrail
import br.com.velrerix.domain.model.journey.JourneyTrail
import routes.Journey

/** Opens a screen with the trail it shows, handed on in the new entry's saved state. */
object JourneyNavigation {
    object TrailRoute {
        fun openTrail(navHostController: NavHostController, trail: JourneyTrail) {
            // Navigating before storing matters: storing first would put the trail on the previous
            // entry. With no current entry, nothing is stored.
            navHostController.navigate(JourneyScreens.JourneyDetail.route())
            navHostController.currentBackStackEntry?.savedStateHandle?.set(JourneyScreens.JourneyDetail.argumentKey(), trail)
        }
    }

    object JourneyDetailNavigator {
        /**
         * Saved-state key under which the available trail's detail finds its trail.
         */
        const val ARGUMENT_KEY = "available_journey_trail"

        fun toJourneyDetail(navHostController: NavHostController, trail: AvailableJourneyTrail) {
            navHostController.navigate(Journey.AvailableDetail.route)
            navHostController.currentBackStackEntry?.savedStateHandle?.set(ARGUMENT_KEY, trail)
        }
    }
}

/** Takes off the back stack the entries above [route], which stays, up to [lastRoute], the current one. */
@Suppress("UNUSED_PARAMETER")
fun NavHostController.removeFromBackStack(route: String, lastRoute: String) {
    // Pops back to route without removing route itself.
    popBackStack(route, inclusive = false)
}
