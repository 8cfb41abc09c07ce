/*
 * Fixed dp spacings, read as AppTheme.spacing.itemGap or AppTheme.spacing.horizontalPadding.
 */
package xf

import androidx.compose.ui.unit.dp

/** The spacings of the home's compose sections. */
object AppTheme {
    object spacing {
        val itemGap = 8.dp
        val horizontalPadding = 16.dp
    }
}
