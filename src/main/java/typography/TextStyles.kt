package typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/** The style in bold, for the text to stand out. */
fun TextStyle.emphasized(): TextStyle = copy(fontWeight = FontWeight.Bold)
