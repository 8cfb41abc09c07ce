/*
 * Shows a modal dialog only while showDialog is true. It stacks an icon, a bold title, an optional
 * message and up to two caller-supplied button slots in a centered, padded column on a themed
 * surface. The caller owns visibility: the dialog calls onDismissRequest when it is asked to
 * close, and it only goes away once the caller passes showDialog as false. With the default empty
 * onDismissRequest, it stays open until the caller hides it.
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
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R

@Composable
fun CustomAlertDialog(
    icon: @Composable () -> Unit,
    title: String,
    text: String? = null,
    firstButton: @Composable (() -> Unit)? = null,
    secondButton: @Composable (() -> Unit)? = null,
    onDismissRequest: () -> Unit = {},
    showDialog: Boolean,
) {
    // When showDialog is false, nothing is composed, so the dialog leaves the screen on the next
    // recomposition with no other cleanup.
    if (showDialog) {
        Dialog(onDismissRequest = onDismissRequest) {
            Surface(
                shape = MaterialTheme.shapes.small,
                color = MaterialTheme.colors.surface,
            ) {
                // spacedBy puts 16 dp only between children that are emitted. A missing message or
                // button adds no gap. With all five present, there are four 16 dp gaps.
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    icon()

                    Text(
                        text = title,
                        color = MaterialTheme.colors.onSurface,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                    )

                    // The message is skipped when null. An empty string is still composed and
                    // takes up one spaced slot.
                    if (text != null) {
                        Text(
                            text = text,
                            color = colorResource(R.color.on_surface_variant),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Center,
                        )
                    }

                    // The buttons are stacked vertically in order, below the message. A null slot
                    // draws nothing. The slots decide their own width, colors and click handling.
                    firstButton?.invoke()
                    secondButton?.invoke()
                }
            }
        }
    }
}
