package textstyle

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import theme.ICTheme

/** The style in the design system's main text color. */
@Composable
fun adjustTextStyle(style: TextStyle): TextStyle = style.copy(color = ICTheme.colors.textPrimary)
