/*
 * A thin wrapper over android.util.Log. Each Tagged instance writes under its own tag, and the
 * static functions, which Java can call, share one Tagged instance.
 */
package logging

import android.util.Log

/** Logs under a tag: Logger.tag(TAG).debug(...); the static forms (Logger.debug("...%s", value)) log under "VelreRix". */
object Logger {
    /**
     * Created once with the object, so every static call logs under the same tag.
     */
    private val app = Tagged("VelreRix")

    @JvmStatic
    fun tag(tag: String) = Tagged(tag)

    /**
     * String.format runs before Log.d and throws if the format and the args don't match.
     */
    @JvmStatic
    fun debug(format: String, vararg args: Any?) = app.debug(String.format(format, *args))

    @JvmStatic
    fun warn(message: String) = app.warn(message)

    @JvmStatic
    fun exception(error: Throwable, message: String) = app.exception(error, message)

    class Tagged(private val tag: String) {
        fun debug(message: String) {
            Log.d(tag, message)
        }

        fun warn(message: String) {
            Log.w(tag, message)
        }

        // @JvmOverloads gives Java an error(message) form that needs no throwable.
        @JvmOverloads
        fun error(message: String, error: Throwable? = null) {
            Log.e(tag, message, error)
        }

        // The arguments are swapped into error's order. Log.e then prints the throwable's stack
        // trace after the message.
        fun exception(error: Throwable, message: String) = error(message, error)
    }
}
