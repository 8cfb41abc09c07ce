/*
 * Compose theme values: a light palette, default typography, corner shapes, and a sideways slide
 * with fade. The palette function shares Material's name, so it calls Material's lightColors by
 * its full name to avoid calling itself.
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Colors
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The app's colors: its blue, with a green for what is done. */
fun lightColors(): Colors = androidx.compose.material.lightColors(
    primary = Color(0xFF1E5AA8),
    primaryVariant = Color(0xFF123C73),
    secondary = Color(0xFF2E7D32),
    secondaryVariant = Color(0xFF2E7D32),
)

/**
 * Material defaults, with no overrides.
 */
val typography = Typography()

object AppShapes {
    // Small, medium and large components get 4, 8 and 12 dp corners.
    val shapes = Shapes(small = RoundedCornerShape(4.dp), medium = RoundedCornerShape(8.dp), large = RoundedCornerShape(12.dp))
}

/** A screen comes in and goes out sliding sideways and fading, in 300 ms. */
fun defaultEnterTransition(): EnterTransition =
    slideInHorizontally(animationSpec = tween(300, easing = LinearEasing)) + fadeIn(animationSpec = tween(300))

/**
 * Mirrors the enter transition over the same 300 ms. The slide runs linearly, and the fade uses
 * tween's default easing.
 */
fun defaultExitTransition(): ExitTransition =
    slideOutHorizontally(animationSpec = tween(300, easing = LinearEasing)) + fadeOut(animationSpec = tween(300))
