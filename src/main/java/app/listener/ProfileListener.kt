/*
 * Callback with one method for a finished registration and one that carries the error message.
 */
package app.listener

/** Hears how completing a member's registration ended. */
interface ProfileListener {
    fun onSuccess()

    fun onError(errorMessage: String)
}
