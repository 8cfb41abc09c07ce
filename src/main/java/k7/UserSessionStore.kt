/*
 * Reads the logged-in flag from the shared UserSession preferences, giving false when it was never
 * stored.
 */
package k7

import app.util.UserSession

/** Tells whether somebody is logged in on this device. */
class UserSessionStore {
    fun isLoggedIn(): Boolean = UserSession.instance.getBoolean(UserSession.PREFERENCES_LOGGED_IN, false)
}
