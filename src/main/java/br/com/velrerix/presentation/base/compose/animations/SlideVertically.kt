/*
 * Shows or hides content from the visible flag, expanding vertically on enter and shrinking
 * vertically on exit; content runs in AnimatedVisibilityScope, so children can add their own
 * animations.
 */
package br.com.velrerix.presentation.base.compose.animations

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.runtime.Composable

@Composable
fun SlideVertically(
    visible: Boolean,
    content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    AnimatedVisibility(
        visible = visible,
        enter = expandVertically(),
        exit = shrinkVertically()
    ) {
        content()
    }
}
