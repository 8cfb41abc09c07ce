/*
 * Shows a message as a custom-styled toast, centered or at the bottom, when the connectivity check
 * reports a connection, and otherwise as an alert dialog with an OK button. All extension
 * functions route through one private helper, and the object exposes static wrappers for Java
 * callers. The file also finds the Activity behind a context.
 */
package app.util2

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R

import e1.ConnectivityChecker

import ua.createAlertDialog

fun Context.findActivity(): Activity {
    var context = this
    // Unwraps nested ContextWrappers until an Activity is found; a chain with no Activity, such as
    // the application context, ends in an IllegalStateException.
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }

    error("no activity")
}

private fun showToast(context: Context, text: String, duration: Int, gravity: Int = Gravity.CENTER) {
    if (ConnectivityChecker.getInstance(context).isConnected) {
        Toast.makeText(context, text, duration).apply {
            setGravity(gravity, 0, 0)
            // The inflated layout's root is cast to TextView, so the layout must have a TextView
            // as its root or the cast throws ClassCastException.
            view = (context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
            ) as LayoutInflater).inflate(R.layout.view_toast_default, null).apply {
                this as TextView
                this.text = text
            }
            show()
        }
    } else {
        // When offline, a dialog replaces the toast, and the duration and gravity are ignored on
        // this path.
        createAlertDialog(
            context = context,
            message = text,
            onOkClickListener = ::dismissDialog,
            text = context.getString(R.string.ok)
        ).show()
    }
}

private fun dismissDialog(dialog: DialogInterface?, which: Int) {
    dialog?.dismiss()
}

fun Context.showLongToast(text: String) {
    showToast(this, text, Toast.LENGTH_LONG)
}

fun Context.showShortToast(text: String) {
    showToast(this, text, Toast.LENGTH_SHORT)
}

fun Context.showBottomToast(text: String) {
    showToast(this, text, Toast.LENGTH_SHORT, Gravity.BOTTOM)
}

object ToastUtils {
    @JvmStatic
    fun show(context: Context, text: String) = context.showShortToast(text)

    @JvmStatic
    fun showMessage(context: Context, text: String) = context.showShortToast(text)

    @JvmStatic
    fun showMessage(context: Context, textId: Int) = context.showShortToast(context.getString(textId))

    @JvmStatic
    fun showWarning(context: Context, text: String) = context.showLongToast(text)

    /**
     * A null text shows an empty message rather than failing.
     */
    @JvmStatic
    fun showErrorMessage(context: Context, text: String?) = context.showLongToast(text.orEmpty())

    @JvmStatic
    fun showErrorMessage(context: Context, textId: Int) = context.showLongToast(context.getString(textId))

    @JvmStatic
    fun getActivity(context: Context): Activity = context.findActivity()

    /**
     * The string is displayed as given, not resolved as a resource ID.
     */
    @JvmStatic
    fun showToast(context: Context, stringId: String) = context.showShortToast(stringId)
}
