package ua

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/** A dialog with a message and one button. */
fun createAlertDialog(
    context: Context,
    message: String,
    onOkClickListener: (DialogInterface?, Int) -> Unit,
    text: String
): AlertDialog = AlertDialog.Builder(context)
    .setMessage(message)
    .setPositiveButton(text) { dialog, which -> onOkClickListener(dialog, which) }
    .create()
