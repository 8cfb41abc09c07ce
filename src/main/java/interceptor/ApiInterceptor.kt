/*
 * OkHttp interceptor that adds the saved Authorization header from UserSession to outgoing
 * requests.
 */
package interceptor

import app.util.UserSession
import okhttp3.Interceptor
import okhttp3.Response

/** Sends the logged-in member's authorization with every request that doesn't set its own. */
class ApiInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // With no session instance, or no stored value, the value is null and the request goes out
        // unchanged.
        val authorization = UserSession.getInstance()?.getString(AUTHORIZATION_KEY)
        // An Authorization header already on the request takes precedence over the stored one.
        val request = if (authorization.isNullOrEmpty() || chain.request().header("Authorization") != null) {
            chain.request()
        } else {
            chain.request().newBuilder().header("Authorization", authorization).build()
        }
        return chain.proceed(request)
    }

    companion object {
        const val AUTHORIZATION_KEY = "PREFERENCES_AUTHORIZATION_KEY"
    }
}
