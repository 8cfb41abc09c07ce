/*
 * Draws a fixed-size Material button with a single text label, styled from one color argument as
 * either a filled or an outlined button. The outlined flag picks the border and the color scheme
 * together, so both always match one mode.
 */
package br.com.velrerix.presentation.base.compose.widgets.custom_button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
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
fun CustomSmallButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    color: Color,
    height: Dp = 32.dp,
    width: Dp = 128.dp,
    borderStroke: Dp = 2.dp,
    shape: Shape = MaterialTheme.shapes.small,
    outlined: Boolean = false,
    enabled: Boolean = true,
) {
    // The caller's modifier comes first, then the width and height defaults of 128 by 32 dp. A
    // zero default elevation removes the shadow in both modes. A border of borderStroke thickness
    // in the given color is drawn only when outlined.
    Button(
        onClick = onClick,
        modifier = modifier
            .width(width)
            .height(height),
        enabled = enabled,
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
        shape = shape,
        border = if (outlined) BorderStroke(borderStroke, color) else null,
        colors = if (outlined) {
            // In outlined mode, color tints the label and the background keeps the outlined
            // default. Passing color as disabledContentColor keeps a disabled label the same
            // color.
            ButtonDefaults.outlinedButtonColors(
                contentColor = color,
                disabledContentColor = color,
            )
        } else {
            // In filled mode, color becomes the background and the label keeps the default content
            // color. When disabled, the label still uses color.
            ButtonDefaults.buttonColors(
                backgroundColor = color,
                disabledContentColor = color,
            )
        },
    ) {
        // The label has no explicit color, so it takes the content color that the chosen button
        // colors provide.
        Text(
            text = text,
            style = MaterialTheme.typography.button,
        )
    }
}
