/*
 * Finds the Activity behind a context, and converts a Boolean to 1 or 0.
 */
package helpers

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ContextUtils {
    /** The activity a view's context stands for, through the wrappers around it. */
    fun getActivity(context: Context): Activity {
        var current = context
        // Unwraps the ContextWrapper layers; a context that reaches a non-wrapper before any
        // Activity throws ClassCastException.
        while (current !is Activity) current = (current as ContextWrapper).baseContext
        return current
    }
}

/** 1 for true, 0 for false, as the player's options take them. */
fun Boolean.toInt() = if (this) 1 else 0
