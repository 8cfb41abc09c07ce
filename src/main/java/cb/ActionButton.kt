/*
 * Composes a Material button filled with the given background colour, showing the text and running
 * the action on each click.
 */
package cb

import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** A filled button with its text. */
@Composable
fun ActionButton(text: String, action: () -> Unit, color: Color) {
    Button(onClick = action, colors = ButtonDefaults.buttonColors(backgroundColor = color)) {
        Text(text)
    }
}
