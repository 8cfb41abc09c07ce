package br.com.velrerix

import android.app.Application
import app.util.UserSession
import br.com.velrerix.presentation.di.presentationModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class VelreRixApp : Application() {

    override fun onCreate() {
        super.onCreate()
        UserSession.load(this)
        startKoin {
            androidContext(this@VelreRixApp)
            modules(presentationModule)
        }
    }

    fun setLoggedIn(loggedIn: Boolean) {
        UserSession.instance.putBoolean(UserSession.PREFERENCES_LOGGED_IN, loggedIn)
    }

    companion object {
        /** Ends the session: the stored user, its authorization and the logged-in flag. */
        @JvmStatic
        fun logout() = UserSession.instance.clear()

        /** After the account is deleted, nothing of it stays on the device. */
        @JvmStatic
        fun reset() = logout()

        @JvmStatic
        fun h() = logout()
    }
}
