/*
 * Builds a full-width Material button of fixed height with no elevation. It is either filled with
 * one color, or outlined in that color over a separate background. Its text uses the theme's
 * button typography.
 */
package br.com.velrerix.presentation.base.compose.widgets.custom_button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun CustomLargeButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    color: Color = MaterialTheme.colors.primary,
    buttonHeight: Dp = 48.dp,
    borderStroke: Dp = 2.dp,
    shape: Shape = MaterialTheme.shapes.medium,
    outlined: Boolean = false,
    enabled: Boolean = true,
    backgroundColor: Color = MaterialTheme.colors.onPrimary
) {
    val mod = modifier
        .fillMaxWidth()
        .height(buttonHeight)

    // Outlined mode puts the color on the text and border over backgroundColor, while filled mode
    // uses the color as the fill. Both set disabledContentColor to the same color, so the text
    // keeps its color when enabled is false.
    val colors = if (outlined) ButtonDefaults.outlinedButtonColors(
        backgroundColor = backgroundColor,
        contentColor = color,
        disabledContentColor = color
    ) else ButtonDefaults.buttonColors(
        backgroundColor = color,
        disabledContentColor = color
    )

    // Only outlined buttons get a border, borderStroke wide and in the same color; filled buttons
    // pass null.
    val border = if (outlined) BorderStroke(borderStroke, color) else null

    val elevation = ButtonDefaults.elevation(defaultElevation = 0.dp)

    Button(
        modifier = mod,
        onClick = onClick,
        elevation = elevation,
        shape = shape,
        colors = colors,
        border = border,
        enabled = enabled
    ) {
        Text(
            text = text,
            style = MaterialTheme.typography.button
        )
    }
}
