/*
 * Wraps the Material 3 checkbox, passing its checked state and change callback straight through,
 * enabled by default.
 */
package checkbox

import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable

@Composable
fun ICCheckbox(checked: Boolean, onCheckedChange: (Boolean) -> Unit, enabled: Boolean = true) =
    Checkbox(checked = checked, onCheckedChange = onCheckedChange, enabled = enabled)
