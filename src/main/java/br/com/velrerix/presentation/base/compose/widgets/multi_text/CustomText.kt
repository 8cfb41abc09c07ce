/*
 * Holds one styled text fragment; color is a composable lambda, so the theme's onSurface default
 * is read only when called inside composition.
 */
package br.com.velrerix.presentation.base.compose.widgets.multi_text

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

data class CustomText(
    val text: String,
    val isBold: Boolean = false,
    val color: @Composable () -> Color = { MaterialTheme.colors.onSurface },
    val textSize: TextUnit = 14.sp
)
