/*
 * Builds AlertDialogs and a Toast for common prompts and error reports. Every function returns the
 * dialog or toast without showing it, showListDialog included, so the caller has to call show().
 * The buttons' position on screen is set by AlertDialog by their role (positive, negative or
 * neutral), not by the order the builder calls run in.
 */
package helper

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R

/**
 * Tapping any of these buttons runs its listener and dismisses the dialog; createError passes a
 * null listener, so its OK button only dismisses. In showListDialog, tapping an item gives onItem
 * the item's index in the array resource. makeToast and createError put errorCode into the
 * error_with_code string as its format argument.
 */
object DialogUtils {
    /** A dialog with a title, a message and one button. */
    @JvmStatic
    fun createDialog(
        context: Context,
        title: String,
        message: String,
        onClick: DialogInterface.OnClickListener,
        buttonText: String
    ): AlertDialog = AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(buttonText, onClick)
        .create()

    /** A dialog with a title, a message, a negative and a positive button. */
    @JvmStatic
    fun createDialog(
        context: Context,
        title: String,
        message: String,
        onNegative: DialogInterface.OnClickListener,
        negativeText: String,
        onPositive: DialogInterface.OnClickListener,
        positiveText: String
    ): AlertDialog = AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setNegativeButton(negativeText, onNegative)
        .setPositiveButton(positiveText, onPositive)
        .create()

    /** A dialog with a title, a message and three buttons: positive, negative and neutral. */
    @JvmStatic
    fun createThreeButtonDialog(
        context: Context,
        title: String,
        message: String,
        onPositive: DialogInterface.OnClickListener,
        positiveText: String,
        onNegative: DialogInterface.OnClickListener,
        negativeText: String,
        onNeutral: DialogInterface.OnClickListener,
        neutralText: String
    ): AlertDialog = AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveText, onPositive)
        .setNegativeButton(negativeText, onNegative)
        .setNeutralButton(neutralText, onNeutral)
        .create()

    /** A dialog with a title, a list of choices from an array resource and one button. */
    @JvmStatic
    fun showListDialog(
        context: Context,
        title: String,
        onButton: DialogInterface.OnClickListener,
        buttonText: String,
        itemsRes: Int,
        onItem: DialogInterface.OnClickListener
    ): AlertDialog = AlertDialog.Builder(context)
        .setTitle(title)
        .setItems(itemsRes, onItem)
        .setNegativeButton(buttonText, onButton)
        .create()

    /** A toast telling that something failed, with the error's code. */
    @JvmStatic
    fun makeToast(activity: Activity, errorCode: Int): Toast =
        Toast.makeText(activity, activity.getString(R.string.error_with_code, errorCode), Toast.LENGTH_SHORT)

    /** A dialog telling that something failed, with the error's code. */
    @JvmStatic
    fun createError(activity: Activity, errorCode: Int): AlertDialog = AlertDialog.Builder(activity)
        .setMessage(activity.getString(R.string.error_with_code, errorCode))
        .setPositiveButton(android.R.string.ok, null)
        .create()
}
