/*
 * Writes warning and error lines to Logcat under a per-class tag.
 */
package helpers

import android.util.Log

/** The app's log lines, each under the tag of the class that writes it. */
object LogUtils {
    @JvmStatic
    fun tagFor(type: Class<*>): String = type.simpleName.take(23)

    @JvmStatic
    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }

    @JvmStatic
    fun error(tag: String, message: String) {
        Log.e(tag, message)
    }
}
