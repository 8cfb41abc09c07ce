/*
 * Sends a message and its throwable to Logcat at error level, under the tag "ErrorLogger".
 */
package app.log

import android.util.Log

object ErrorLogger {
    @JvmStatic
    fun log(error: Throwable, message: String) {
        Log.e("ErrorLogger", message, error)
    }
}
