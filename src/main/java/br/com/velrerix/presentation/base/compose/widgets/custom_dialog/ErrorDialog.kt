/*
 * Shows a modal error with an optional icon, a title, optional body text and one button that
 * reports dismissal. The caller owns visibility: the button only calls onDismissRequest, so the
 * dialog stays on screen until the caller passes showDialog as false on a later recomposition.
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
import br.com.velrerix.presentation.base.compose.widgets.custom_button.CustomLargeButton

@Composable
fun ErrorDialog(
    title: String,
    text: String? = null,
    icon: (@Composable () -> Unit)? = null,
    showDialog: Boolean = true,
    onDismissRequest: () -> Unit,
    dismissButtonText: String,
) {
    // When showDialog is false nothing is composed, so the dialog disappears as soon as the
    // caller's state changes.
    if (showDialog) {
        // Back press and taps outside are disabled, so the button is the only way the user can
        // trigger onDismissRequest.
        Dialog(
            onDismissRequest = onDismissRequest,
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
        ) {
            Surface(
                shape = MaterialTheme.shapes.medium,
                color = MaterialTheme.colors.surface,
            ) {
                // spacedBy puts 16dp only between children that are actually emitted, so a missing
                // icon or body text leaves no empty gap.
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    icon?.invoke()

                    Text(
                        text = title,
                        color = MaterialTheme.colors.onSurface,
                        style = MaterialTheme.typography.h6,
                        textAlign = TextAlign.Center,
                    )

                    text?.let {
                        Text(
                            text = it,
                            style = MaterialTheme.typography.body1,
                            textAlign = TextAlign.Center,
                        )
                    }

                    CustomLargeButton(
                        text = dismissButtonText,
                        onClick = { onDismissRequest() },
                        backgroundColor = MaterialTheme.colors.primary,
                    )
                }
            }
        }
    }
}
