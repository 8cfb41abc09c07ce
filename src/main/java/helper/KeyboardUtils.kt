/*
 * Hides the soft keyboard through InputMethodManager, using the window token of the focused view.
 */
package helper

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {
    /** Hides the soft keyboard of the screen's focused view. */
    @JvmStatic
    fun hide(activity: Activity) {
        // Does nothing when no view has focus.
        val view = activity.currentFocus ?: return
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
