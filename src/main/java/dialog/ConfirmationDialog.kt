/*
 * Shows a Material 3 confirmation dialog only while its flag is true; closing it is up to the
 * caller.
 */
package dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/** While [show], asks the member to confirm: [onConfirm] on yes, [onCancel] on no, [onDismiss] when closed otherwise. */
@Composable
fun ConfirmationDialog(
    title: String,
    message: String,
    confirmLabel: String,
    onConfirm: () -> Unit,
    cancelLabel: String,
    onDismiss: () -> Unit,
    onCancel: () -> Unit,
    show: Boolean,
) {
    // Returning early removes the dialog from composition, so the callbacks must set show to false
    // for it to close.
    if (!show) return
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = { Text(message) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(confirmLabel) } },
        dismissButton = { TextButton(onClick = onCancel) { Text(cancelLabel) } },
    )
}
