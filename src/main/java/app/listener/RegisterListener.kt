/*
 * Callback for a registration's outcome: success, or an error with its message.
 */
package app.listener

/** Hears how a registration ended. */
interface RegisterListener {
    fun onSuccess()

    fun onError(errorMessage: String)
}
