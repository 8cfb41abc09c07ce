/*
 * A navigation helper for the journey routes.
 */
package navigator

import androidx.navigation.NavHostController
import routes.Journey

/** Goes to [route], taking its earlier entry and all above it off the back stack. */
fun navigateTo(route: Journey, navHostController: NavHostController) {
    // popUpTo on the same route, with inclusive set, leaves a single copy of a screen that was
    // already on the stack.
    navHostController.navigate(route.route) {
        popUpTo(route.route) { inclusive = true }
    }
}
