/*
 * A Material 3 horizontal divider that takes an optional modifier.
 */
package divider

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ICDivider(modifier: Modifier = Modifier) = HorizontalDivider(modifier)
