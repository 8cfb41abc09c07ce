/*
 * Shows a modal confirm dialog with a centered bold message and two equal-width buttons, only
 * while the caller's showDialog flag is true. The caller owns the visibility state: the dialog
 * reads showDialog and closes only by calling setShowDialog(false). Each button runs its own
 * callback first and then closes the dialog.
 */
package br.com.velrerix.presentation.base.compose.widgets.custom_dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import br.com.velrerix.presentation.base.compose.widgets.custom_button.CustomLargeButton

/**
 * Callers should pass showDialog and setShowDialog from the same state holder; otherwise
 * setShowDialog(false) never hides the dialog.
 */
@Composable
fun CustomSmallAlertDialog(
    text: String,
    cancelButtonText: String,
    confirmButtonText: String,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit,
    showDialog: Boolean,
    setShowDialog: (Boolean) -> Unit,
) {
    // When false, nothing is composed, so the dialog disappears on the recomposition that follows
    // setShowDialog(false).
    if (showDialog) {
        // A back press or an outside tap only closes the dialog; neither onNegativeClick nor
        // onPositiveClick runs in that case.
        Dialog(
            onDismissRequest = { setShowDialog(false) }
        ) {
            Surface(
                shape = MaterialTheme.shapes.medium,
                color = MaterialTheme.colors.surface,
            ) {
                Column(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = text,
                        modifier = Modifier.padding(vertical = 8.dp),
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                    )
                    // padding(24.dp) on an empty Spacer adds 24dp on each side, which leaves a
                    // 48dp vertical gap between the message and the buttons.
                    Spacer(modifier = Modifier.padding(24.dp))
                    // Both buttons use weight(1f), so they split the Row's width equally after the
                    // fixed 16dp spacer is subtracted.
                    Row(
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The callback runs before setShowDialog(false), so it still sees
                        // showDialog as true.
                        CustomLargeButton(
                            text = cancelButtonText,
                            onClick = {
                                onNegativeClick()
                                setShowDialog(false)
                            },
                            modifier = Modifier.weight(1f),
                            color = MaterialTheme.colors.primary,
                            outlined = true,
                        )
                        Spacer(modifier = Modifier.width(16.dp))
                        CustomLargeButton(
                            text = confirmButtonText,
                            onClick = {
                                onPositiveClick()
                                setShowDialog(false)
                            },
                            modifier = Modifier.weight(1f),
                            color = MaterialTheme.colors.primary,
                        )
                    }
                }
            }
        }
    }
}
