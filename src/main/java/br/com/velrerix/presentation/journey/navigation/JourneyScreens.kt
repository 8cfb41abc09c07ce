/*
 * Pairs each journey destination with its route and with the saved-state key its argument is
 * handed under; JourneyNavigation.TrailRoute uses JourneyDetail's pair.
 */
package br.com.velrerix.presentation.journey.navigation

/** The destinations of the member's trails and a trail's stages in JourneyActivity's graph. */
sealed class JourneyScreens(private val route: String, private val argumentKey: String) {
    data object JourneyHome : JourneyScreens("journey_home", "journey_home_argument")
    data object JourneyDetail : JourneyScreens("journey_detail", "journey_trail")

    fun route() = route

    fun argumentKey() = argumentKey
}
