/*
 * Thin wrappers over Material 3 buttons that take a plain text label.
 */
package button

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * An outlined button with the default Material colors.
 */
@Composable
fun ButtonOutline(modifier: Modifier = Modifier, label: String, onClick: () -> Unit) {
    OutlinedButton(onClick = onClick, modifier = modifier) { Text(label) }
}

@Composable
fun ICTextButton(modifier: Modifier = Modifier, text: String, onClick: () -> Unit, color: Color) {
    // Only the content color is overridden; everything else keeps the Material defaults.
    TextButton(onClick = onClick, modifier = modifier, colors = ButtonDefaults.textButtonColors(contentColor = color)) { Text(text) }
}
