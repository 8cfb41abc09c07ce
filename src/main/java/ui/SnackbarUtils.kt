/*
 * Shows a long snackbar on a view, resolving the message resource through the activity.
 */
package ui

import android.app.Activity
import android.view.View
import com.google.android.material.snackbar.Snackbar

object SnackbarUtils {
    fun show(activity: Activity, view: View, message: Int) {
        Snackbar.make(view, activity.getString(message), Snackbar.LENGTH_LONG).show()
    }
}
