package app.util

import android.content.Context
import android.content.SharedPreferences

/**
 * The signed-in user's session, kept in the app's shared preferences. [load] opens it once, when the
 * app starts; [clear] ends it.
 */
class UserSession private constructor(private val preferences: SharedPreferences) {

    fun putString(key: String, value: String?) = preferences.edit().putString(key, value).apply()

    fun getString(key: String, defaultValue: String? = null): String? = preferences.getString(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean = preferences.getBoolean(key, defaultValue)

    fun putInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    fun getInt(key: String, defaultValue: Int = 0): Int = preferences.getInt(key, defaultValue)

    fun putLong(key: String, value: Long) = preferences.edit().putLong(key, value).apply()

    fun getLong(key: String, defaultValue: Long = 0L): Long = preferences.getLong(key, defaultValue)

    fun clear() = preferences.edit().clear().apply()

    companion object {
        const val PREFERENCES_LOGGED_IN = "PREFERENCES_LOGGED_IN"

        @JvmStatic
        lateinit var instance: UserSession
            private set

        @JvmStatic
        fun load(context: Context) {
            instance = UserSession(context.getSharedPreferences("user_session", Context.MODE_PRIVATE))
        }
    }
}
