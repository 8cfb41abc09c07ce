/*
 * Logs the message, then records it as a non-fatal exception; a null message logs empty text.
 */
package reporting

import com.google.firebase.crashlytics.FirebaseCrashlytics

object ErrorReporter {
    /** Sends an error that did not stop the app to the crash reports. */
    @JvmStatic
    fun report(message: String?) {
        FirebaseCrashlytics.getInstance().log(message ?: "")
        FirebaseCrashlytics.getInstance().recordException(Exception(message))
    }
}
