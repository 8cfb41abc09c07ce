/*
 * The callback for the end of a login: the login type on success, or the HTTP status and message
 * on failure.
 */
package listener

/** Hears how a login ended. */
interface LoginListener {
    fun onLoginSuccess(loginType: String)

    fun onLoginError(errorHttpStatusCode: Int, errorMessage: String)
}
