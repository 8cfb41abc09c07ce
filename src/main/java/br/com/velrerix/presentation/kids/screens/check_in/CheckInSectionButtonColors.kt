/*
 * Gives a section toggle button its colors: primary when selected and onSurface otherwise. The
 * content color comes from contentColorFor so the label stays readable on either background.
 */
package br.com.velrerix.presentation.kids.screens.check_in

import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable

internal object CheckInSectionButtonColors {
    /**
     * Must be called during composition because it reads MaterialTheme.colors.
     */
    @Composable
    operator fun invoke(isSelected: Boolean): ButtonColors {
        val color = if (isSelected) {
            MaterialTheme.colors.primary
        } else {
            MaterialTheme.colors.onSurface
        }

        return ButtonDefaults.buttonColors(
            backgroundColor = color,
            contentColor = contentColorFor(color)
        )
    }
}
