package br.com.velrerix

import android.app.Application
import app.sync.SubGroupSyncSubscriber
import app.util.UserSession
import br.com.velrerix.data.di.dataModule
import br.com.velrerix.presentation.di.kidsModule
import br.com.velrerix.presentation.di.presentationModule
import de.greenrobot.event.EventBus
import events.SyncSubGroupEvent
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.core.context.startKoin
import org.koin.environmentProperties

class VelreRixApp : Application() {

    override fun onCreate() {
        super.onCreate()
        UserSession.load(this)
        startKoin {
            androidContext(this@VelreRixApp)
            // The settings: the backend's address ("api.url"), from assets/koin.properties or a system property.
            androidFileProperties()
            environmentProperties()
            modules(dataModule, presentationModule, kidsModule)
        }
        EventBus.getDefault().register(SubGroupSyncSubscriber())
        EventBus.getDefault().post(SyncSubGroupEvent())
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
