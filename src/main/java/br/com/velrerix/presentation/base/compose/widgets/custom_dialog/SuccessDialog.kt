/*
 * Shows a modal success message from caller-supplied content: when showDialog is true it opens a
 * dialog whose surface stacks an optional icon, a centered title, optional body text and a button
 * slot in one centered column. Visibility depends only on the caller's flag, so closing the dialog
 * means the caller setting showDialog to false.
 */
package br.com.velrerix.presentation.base.compose.widgets.custom_dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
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
fun SuccessDialog(
    title: String,
    text: String? = null,
    icon: @Composable (() -> Unit)? = null,
    button: @Composable () -> Unit,
    onDismissRequest: () -> Unit,
    showDialog: Boolean
) {
    // When false nothing is composed, so the dialog disappears on the next recomposition.
    if (showDialog) {
        // Back press and outside taps are turned off, so those gestures do not close the dialog;
        // it goes away only when showDialog becomes false, typically from the button's action.
        Dialog(
            onDismissRequest = onDismissRequest,
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
            ),
        ) {
            Surface(
                shape = MaterialTheme.shapes.medium,
                color = MaterialTheme.colors.surface
            ) {
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // A null icon or null text leaves that slot out entirely, and spacedBy then
                    // puts 16 dp only between the items that are present.
                    icon?.invoke()
                    Text(
                        text = title,
                        color = MaterialTheme.colors.primary,
                        style = MaterialTheme.typography.h6,
                        textAlign = TextAlign.Center,
                    )
                    text?.let {
                        Text(
                            text = text,
                            style = MaterialTheme.typography.body1,
                            textAlign = TextAlign.Center,
                        )
                    }
                    button()
                }
            }
        }
    }
}
