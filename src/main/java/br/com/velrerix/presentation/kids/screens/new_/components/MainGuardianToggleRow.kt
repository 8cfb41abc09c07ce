/*
 * Shows a bold label beside a switch that mirrors the main-guardian flag. The row holds no state:
 * the caller supplies the value and gets each flip through onValueChange.
 */
package br.com.velrerix.presentation.kids.screens.new_.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun MainGuardianToggleRow(
    modifier: Modifier = Modifier,
    value: Boolean,
    onValueChange: (Boolean) -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = "Responsável principal?", fontWeight = FontWeight.Bold)
        Switch(checked = value, onCheckedChange = { onValueChange(it) })
    }
    // The spacer sits outside the Row, so it adds a gap after the row in the parent layout. Its 4
    // dp padding on every side makes it 8 dp square.
    Spacer(modifier = Modifier.padding(4.dp))
}
