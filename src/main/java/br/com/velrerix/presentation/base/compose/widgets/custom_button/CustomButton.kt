/*
 * Draws a Material button whose background takes the given color and whose click runs the given
 * action, with the text as its only content.
 */
package br.com.velrerix.presentation.base.compose.widgets.custom_button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun CustomButton(text: String, action: () -> Unit, color: Color) {
    // The integer form sets each corner radius to 25 percent of the button's shorter side, so the
    // rounding scales with its size.
    val shape = RoundedCornerShape(25)
    val padding = PaddingValues(horizontal = 8.dp, vertical = 16.dp)
    val buttonColors = ButtonDefaults.buttonColors(
        backgroundColor = color
    )

    Button(
        onClick = action,
        shape = shape,
        colors = buttonColors,
        contentPadding = padding
    ) {
        Text(text)
    }
}
