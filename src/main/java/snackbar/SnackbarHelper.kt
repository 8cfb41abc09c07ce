/*
 * Resolves a string resource id and shows it in a short snackbar anchored to the given view.
 */
package snackbar

import android.content.Context
import android.view.View
import com.google.android.material.snackbar.Snackbar

/** A short snackbar with a message from the resources. */
object SnackbarHelper {
    fun show(context: Context, view: View, message: Int) =
        Snackbar.make(view, context.getString(message), Snackbar.LENGTH_SHORT).show()
}
