package styles

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/** The style in bold. */
fun emphasized(style: TextStyle): TextStyle = style.copy(fontWeight = FontWeight.Bold)
