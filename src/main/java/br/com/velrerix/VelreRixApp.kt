/*
 * Application start-up. The session is loaded first; then Koin starts with the file and
 * environment properties and all feature modules; then the sync subscribers join the event bus and
 * the start-up events are posted; finally two unique background jobs are queued with REPLACE, so
 * each start drops a pending run and queues a fresh one. The order matters. UserSession.load must
 * precede anything that reads UserSession.instance, and Koin must run before anything asks it for
 * services or the api.url property. Logout and reset live in the companion so any screen can call
 * them statically.
 */
package br.com.velrerix

import android.app.Application
import app.sync.BibleDownloadSubscriber
import app.sync.CacheResetSubscriber
import app.sync.NotesSyncSubscriber
import androidx.work.Configuration
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.sync.SubGroupSyncSubscriber
import app.sync.UserSyncSubscriber
import app.util.UserSession
import br.com.velrerix.data.di.dataModule
import br.com.velrerix.presentation.di.downloadModule
import br.com.velrerix.presentation.di.donationModule
import br.com.velrerix.presentation.di.feelingModule
import br.com.velrerix.presentation.di.journeyModule
import br.com.velrerix.presentation.di.loginModule
import br.com.velrerix.presentation.di.profileModule
import br.com.velrerix.presentation.di.customViewModules
import br.com.velrerix.presentation.di.homeModule
import br.com.velrerix.presentation.cell.management.worker.UpdateNomenclatureWorker
import br.com.velrerix.presentation.feeling.work_manager.FeelingCheckWorker
import br.com.velrerix.presentation.di.cellModule
import br.com.velrerix.presentation.di.eventsModule
import br.com.velrerix.presentation.di.preachModule
import br.com.velrerix.presentation.di.kidsModule
import br.com.velrerix.presentation.di.liveModule
import br.com.velrerix.presentation.di.newsModule
import br.com.velrerix.presentation.di.presentationModule
import br.com.velrerix.presentation.di.settingsModule
import br.com.velrerix.presentation.di.smallGroupModule
import de.greenrobot.event.EventBus
import events.ClearNotesEvent
import events.DownloadBibleEvent
import events.RefreshUserEvent
import events.ResetCacheEvent
import events.SyncNotesEvent
import events.SyncSubGroupEvent
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.core.context.startKoin
import org.koin.environmentProperties
import storage.BibleRepository

class VelreRixApp : Application(), Configuration.Provider {

    override fun onCreate() {
        super.onCreate()
        // Loaded first, since setLoggedIn and logout reach UserSession.instance, which stays null
        // until this runs.
        UserSession.load(this)
        startKoin {
            androidContext(this@VelreRixApp)
            // The settings: the backend's address ("api.url"), from assets/koin.properties or a system property.
            androidFileProperties()
            environmentProperties()
            // All modules load in this one call, so a feature's definitions are found only if its
            // module is in this list.
            modules(dataModule, presentationModule, journeyModule, homeModule, settingsModule, cellModule, smallGroupModule, eventsModule, preachModule, kidsModule, loginModule, newsModule, downloadModule, profileModule, customViewModules, donationModule, liveModule, feelingModule)
        }
        // Subscribers that are already registered are skipped, because EventBus throws when an
        // object registers twice.
        subscribers.filterNot { EventBus.getDefault().isRegistered(it) }.forEach { EventBus.getDefault().register(it) }
        // Posted only after registration, so the subscribers are present to receive it.
        EventBus.getDefault().post(SyncSubGroupEvent())
        // What the device keeps is brought up to date: the member's data and pending notes (nothing with no one
        // logged in), and the bible when none is stored.
        EventBus.getDefault().post(RefreshUserEvent())
        EventBus.getDefault().post(SyncNotesEvent())
        // The download is requested only when no bible is stored, so later starts skip it.
        if (!BibleRepository.hasBible()) EventBus.getDefault().post(DownloadBibleEvent())
        // The church's names for its cells, leaders and material, fetched in the background.
        WorkManager.getInstance(this).enqueueUniqueWork(
            "update_nomenclature", ExistingWorkPolicy.REPLACE, OneTimeWorkRequestBuilder<UpdateNomenclatureWorker>().build()
        )
        // The feeling reminders, scheduled after the church's settings and how many went unanswered.
        WorkManager.getInstance(this).enqueueUniqueWork(
            "feeling_check", ExistingWorkPolicy.REPLACE, OneTimeWorkRequestBuilder<FeelingCheckWorker>().build()
        )
    }

    /** WorkManager starts on first use with this setup (its workers: the preach plays sent in the background, the nomenclature refresh, the feeling reminders). */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    /**
     * The flag is written through the session's apply, so it is queued rather than on disk when
     * this returns; load must have run first.
     */
    fun setLoggedIn(loggedIn: Boolean) {
        UserSession.instance.putBoolean(UserSession.PREFERENCES_LOGGED_IN, loggedIn)
    }

    companion object {
        /** The background sync, on the event bus once for the process. */
        private val subscribers = listOf(SubGroupSyncSubscriber(), UserSyncSubscriber(), NotesSyncSubscriber(),
            BibleDownloadSubscriber(), CacheResetSubscriber())

        /** Ends the session: the stored user, its authorization, the logged-in flag and the member's notes. */
        @JvmStatic
        fun logout() {
            // The church entry survives, since UserSession.clear keeps it; everything else in the
            // session preferences is removed.
            UserSession.instance.clear()
            // Posted after the session is cleared; whichever subscriber handles ClearNotesEvent
            // removes the notes.
            EventBus.getDefault().post(ClearNotesEvent())
        }

        /** After the account is deleted, nothing of it stays on the device. */
        @JvmStatic
        fun reset() {
            // Reset is logout followed by the cache reset, so the session and notes go before
            // ResetCacheEvent is posted.
            logout()
            EventBus.getDefault().post(ResetCacheEvent())
        }
    }
}
