/*
 * Gives an outlined variant of CustomLargeButton, passing its arguments through with outlined set
 * to true.
 */
package br.com.velrerix.presentation.base.compose.widgets.custom_button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun CustomOutlinedButton(
    modifier: Modifier = Modifier,
    text: String,
    color: Color,
    onClick: () -> Unit,
    enabled: Boolean = true,
    borderStroke: Dp = 2.dp
) {
    // Height, shape and backgroundColor are left to CustomLargeButton's defaults: 48 dp, the
    // theme's medium shape and onPrimary.
    CustomLargeButton(
        modifier = modifier,
        text = text,
        onClick = onClick,
        color = color,
        outlined = true,
        enabled = enabled,
        borderStroke = borderStroke
    )
}
