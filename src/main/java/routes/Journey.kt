/*
 * Navigation routes as a sealed set of objects, each with a fixed route string.
 */
package routes

import br.com.velrerix.presentation.journey.navigation.JourneyScreens

/** The destinations of the trails to start and the member's trails in JourneyActivity's graph. */
sealed class Journey(val route: String) {
    data object Home : Journey(JourneyScreens.JourneyHome.route())
    data object AvailableList : Journey("journey_available")
    data object AvailableDetail : Journey("journey_available_detail")
    data object JourneyList : Journey("journey_my_trails")
    /**
     * The route holds {id} as a placeholder named by ARGUMENT_KEY; createRoute(42) gives
     * journey_my_trail/42.
     */
    data object Detail : Journey("journey_my_trail/{id}") {
        const val ARGUMENT_KEY = "id"

        fun createRoute(id: Long) = "journey_my_trail/$id"
    }
}
