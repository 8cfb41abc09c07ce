/*
 * One shared instance, reached from Java through getInstance; putBoolean writes each flag straight
 * into UserSession's settings.
 */
package preferences

import app.util.UserSession

/** The modules the church turned on for this app, kept with the session's settings. */
class FeatureFlagStore private constructor() {
    fun putBoolean(key: String, value: Boolean) = UserSession.getInstance().putBoolean(key, value)

    companion object {
        private val instance = FeatureFlagStore()

        @JvmStatic
        fun getInstance() = instance
    }
}
