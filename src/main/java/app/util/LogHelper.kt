/*
 * Thin wrappers over android.util.Log. The tag is the class's simple name, and an error with no
 * throwable logs the message alone.
 */
package app.util

import android.util.Log

object LogHelper {
    @JvmStatic
    fun getTag(type: Class<*>): String = type.simpleName

    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    @JvmOverloads
    fun error(tag: String, message: String, error: Throwable? = null) {
        Log.e(tag, message, error)
    }
}
