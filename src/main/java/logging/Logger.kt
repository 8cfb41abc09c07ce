package logging

import android.util.Log

/** Logs under a tag: Logger.tag(TAG).debug(...). */
class Logger private constructor(private val tag: String) {
    fun debug(message: String) {
        Log.d(tag, message)
    }

    fun exception(error: Throwable, message: String) {
        Log.e(tag, message, error)
    }

    companion object {
        @JvmStatic
        fun tag(tag: String) = Logger(tag)
    }
}
