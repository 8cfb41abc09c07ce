/*
 * Draws a warning message as full-width text on a filled band with rounded corners, in the theme's
 * small body style.
 */
package alert

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.ICTheme

/** A warning on a light amber band. */
@Composable
fun WarningAlert(message: String) {
    Text(
        text = message,
        color = Color(0xFF6D4C00),
        style = ICTheme.typography.body.small,
        modifier = Modifier.fillMaxWidth().background(Color(0xFFFFF3CD), RoundedCornerShape(8.dp)).padding(12.dp),
    )
}
