/*
 * Holds the same slide-and-fade spec as the theme's transition functions, as values for a
 * navigation host's exit and pop-enter.
 */
package br.com.velrerix.presentation.base.compose

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally

/** How the app's Compose destinations leave (sliding out and fading) and come back, over 300 ms. */
object AppTransitions {
    /**
     * The slide runs linearly; the fade uses tween's default easing.
     */
    val exitTransition: ExitTransition =
        slideOutHorizontally(animationSpec = tween(300, easing = LinearEasing)) + fadeOut(animationSpec = tween(300))

    /**
     * Runs when returning to a destination, with the same 300 ms timing as the exit.
     */
    val popEnterTransition: EnterTransition =
        slideInHorizontally(animationSpec = tween(300, easing = LinearEasing)) + fadeIn(animationSpec = tween(300))
}
