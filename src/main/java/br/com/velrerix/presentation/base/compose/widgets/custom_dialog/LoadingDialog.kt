/*
 * Shows a blocking modal with an indeterminate spinner above a message while showDialog is true.
 * The user cannot dismiss it, so the caller must pass showDialog as false when the work ends.
 */
package br.com.velrerix.presentation.base.compose.widgets.custom_dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun LoadingDialog(
    showDialog: Boolean,
    text: String,
    onDismissRequest: () -> Unit = {},
) {
    // A false showDialog composes nothing, which is how the dialog is removed.
    if (showDialog) {
        // With back press and outside taps disabled, the default empty onDismissRequest is not
        // triggered by those user actions.
        Dialog(
            onDismissRequest = onDismissRequest,
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
        ) {
            // The fixed 150dp square leaves 118dp each way inside the 16dp padding, so long
            // messages get little room.
            Surface(
                modifier = Modifier.size(150.dp),
                shape = MaterialTheme.shapes.medium,
                color = MaterialTheme.colors.surface,
            ) {
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    CircularProgressIndicator(color = MaterialTheme.colors.onSurface)
                    // This top padding gives the gap because the column centers its content rather
                    // than using spacedBy.
                    Text(
                        text = text,
                        modifier = Modifier.padding(top = 16.dp),
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}
