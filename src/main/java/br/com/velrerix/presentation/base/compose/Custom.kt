package br.com.velrerix.presentation.base.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * Makes the element clickable without any ripple indication.
 * Eg.: On a button where we need to exclude ripple animation from it, but yet use the same API's design system
 */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    // The interaction source is remembered so it survives recomposition; composed gives each call
    // site its own instance instead of one shared across elements.
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null
    ) {
        onClick()
    }
}
