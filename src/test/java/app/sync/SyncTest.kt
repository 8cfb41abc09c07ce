/*
 * Robolectric tests of the app's background sync, run against a local backend that the class
 * starts once and shares across tests. Each test posts request events on the default EventBus and
 * waits for the reply events that Received collects, or polls the backend, NoteCache,
 * BibleRepository or UserSession until they change. Sessions are refused by overwriting the stored
 * authorization key. That lets the tests cover notes queued on the device and sent on a later
 * fetch.
 */
package app.sync

import android.widget.EditText
import app.util.UserSession
import backend.AccountRoutes
import backend.BibleRoutes
import backend.ChurchBackend
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.VelreRixApp
import br.com.velrerix.models.Note
import br.com.velrerix.presentation.base.activity.BaseSplashActivity
import br.com.velrerix.presentation.user.login.LoginActivity
import br.com.velrerix.signIn
import br.com.velrerix.startBackend
import br.com.velrerix.waitUntil
import com.google.firebase.analytics.FirebaseAnalytics
import com.onesignal.OneSignal
import de.greenrobot.event.EventBus
import events.BibleDownloadFailedEvent
import events.BibleDownloadedEvent
import events.DownloadBibleEvent
import events.FetchNotesEvent
import events.NoteRemovedEvent
import events.NoteSavedEvent
import events.NotesLoadedEvent
import events.NotesUnavailableEvent
import events.RefreshUserEvent
import events.RemoveNoteEvent
import events.ResetCacheEvent
import events.SaveNoteEvent
import events.UpdateNoteEvent
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import storage.BibleRepository
import storage.NoteCache

/** The background sync: events posted on the app's bus, handled by the subscribers the app registers at start. */
@RunWith(RobolectricTestRunner::class)
class SyncTest {
    companion object {
        lateinit var backend: ChurchBackend

        @BeforeClass
        @JvmStatic
        fun start() {
            backend = startBackend()
            // The church is keyed by the app's package name, and its push app id lets the push
            // service set up a device state at start, as the push test expects.
            backend.accounts.subgroups["br.com.cadena.smartradio.radiodeuseamorsaopaulo"] =
                mapOf("id" to 1, "name" to "Igreja Central", "onesignal_app_id" to "push-igreja-central")
            // One book with one verse; the bible tests expect its name back, and empty the list to
            // make the download fail.
            backend.bible.books += BibleRoutes.Book("Gênesis", listOf(listOf("No princípio criou Deus os céus e a terra.")))
        }

        @AfterClass
        @JvmStatic
        fun stop() = backend.shutdown()
    }

    /** The events posted on the bus, in order. */
    class Received {
        /**
         * Copy-on-write, because events may be delivered on other threads while the test thread
         * reads and removes them.
         */
        val events = CopyOnWriteArrayList<Any>()

        /**
         * This EventBus finds subscriber methods named onEvent, and taking Any makes every posted
         * event land here.
         */
        fun onEvent(event: Any) {
            events += event
        }

        /**
         * Waits until an event of type T arrives, then removes and returns the oldest one.
         * Repeated calls therefore consume replies of that type in order, while events of other
         * types stay queued.
         */
        inline fun <reified T> next(): T {
            waitUntil { events.any { it is T } }
            return events.first { it is T }.also { events.remove(it) } as T
        }
    }

    private val received = Received()
    private val session get() = UserSession.getInstance()

    @Before
    fun listen() = EventBus.getDefault().register(received)

    /**
     * Unregistering keeps this test's collector from seeing the next test's events; stopKoin
     * clears the global Koin context so it does not carry into the next test.
     */
    @After
    fun tearDown() {
        EventBus.getDefault().unregister(received)
        stopKoin()
    }

    private fun post(event: Any) = EventBus.getDefault().post(event)

    /**
     * Creates the account on the backend with a fixed password and signs it in.
     */
    private fun member(email: String): AccountRoutes.Account =
        backend.accounts.add(email, "segredo", "Membro Teste").also { signIn(backend, it) }

    /**
     * Stores an authorization value the backend never issued, so the sync's requests are refused
     * as if the session had expired.
     */
    private fun refuseTheSession() = session.putString("PREFERENCES_AUTHORIZATION_KEY", "Token expirado")

    @Test
    fun savesChangesFetchesAndRemovesNotes() {
        val account = member("notas@igreja.com")

        post(SaveNoteEvent(Note("Graça e paz")))
        val saved = received.next<NoteSavedEvent>().note
        assertEquals(listOf(saved.id to "Graça e paz"), backend.notes.of(account).map { it.id to it.text })

        saved.text = "Graça e paz a todos"
        post(UpdateNoteEvent(saved))
        // No reply event is awaited for an update, so the backend is polled instead.
        waitUntil { backend.notes.of(account)[0].text == "Graça e paz a todos" }

        backend.notes.add(account, "Escrita em outro aparelho")
        post(FetchNotesEvent())
        val texts = listOf("Graça e paz a todos", "Escrita em outro aparelho")
        // The fetch brings in the note written elsewhere, in the same order in the reply and in
        // NoteCache.
        assertEquals(texts, received.next<NotesLoadedEvent>().notes.map { it.text })
        assertEquals(texts, NoteCache.getNotes().map { it.text })

        post(RemoveNoteEvent(saved))
        received.next<NoteRemovedEvent>()
        assertEquals(listOf("Escrita em outro aparelho"), backend.notes.of(account).map { it.text })
        assertEquals(listOf("Escrita em outro aparelho"), NoteCache.getNotes().map { it.text })
    }

    @Test
    fun keepsWhatTheServerRefusesAndSendsItOnTheNextFetch() {
        val account = member("offline@igreja.com")
        val kept = backend.notes.add(account, "Antiga")
        val removed = backend.notes.add(account, "Para remover")
        refuseTheSession()

        post(FetchNotesEvent())
        // The first fetch, refused, reports the notes unavailable.
        received.next<NotesUnavailableEvent>()

        session.putString("PREFERENCES_AUTHORIZATION_KEY", account.token)
        post(FetchNotesEvent())
        // This fetch fills the cache so the later refused fetch has notes to fall back on.
        received.next<NotesLoadedEvent>()
        refuseTheSession()

        post(SaveNoteEvent(Note("Nova")))
        // Saved while refused, the note is kept flagged for insertion.
        assertTrue(received.next<NoteSavedEvent>().note.isToInsert)
        post(UpdateNoteEvent(Note(kept.id, "Antiga, mudada")))
        waitUntil { NoteCache.hasPendingUpdates() }
        post(RemoveNoteEvent(Note(removed.id, "Para remover")))
        received.next<NoteRemovedEvent>()
        assertEquals(listOf("Antiga", "Para remover"), backend.notes.of(account).map { it.text })

        // While refused, the notes kept on the device stand in for the server's.
        post(FetchNotesEvent())
        assertEquals(listOf("Antiga, mudada", "Nova"), received.next<NotesLoadedEvent>().notes.map { it.text })

        session.putString("PREFERENCES_AUTHORIZATION_KEY", account.token)
        post(FetchNotesEvent())
        val loaded = received.next<NotesLoadedEvent>().notes
        // Restoring the token and fetching sends the queued insert, update and removal. After that
        // the server holds the same list as the reply, and the queues are empty.
        assertEquals(listOf("Antiga, mudada", "Nova"), backend.notes.of(account).map { it.text })
        assertEquals(backend.notes.of(account).map { it.id }, loaded.map { it.id })
        assertTrue(!NoteCache.hasPendingInserts() && !NoteCache.hasPendingUpdates() && NoteCache.getNotesToRemove().isEmpty())
    }

    @Test
    fun resetAndLogoutForgetTheNotesKeptOnTheDevice() {
        member("reset@igreja.com")
        refuseTheSession()
        post(SaveNoteEvent(Note("Só no aparelho")))
        received.next<NoteSavedEvent>()

        post(ResetCacheEvent())
        waitUntil { NoteCache.getNotes().isEmpty() && !NoteCache.hasPendingInserts() }

        post(SaveNoteEvent(Note("Outra só no aparelho")))
        received.next<NoteSavedEvent>()
        VelreRixApp.logout()
        // Logout has to clear the cache and the unsent note as well, and drop the stored member.
        waitUntil { NoteCache.getNotes().isEmpty() && !NoteCache.hasPendingInserts() }
        assertNull(session.person)
    }

    @Test
    fun logoutKeepsTheAppsChurchForTheNextMember() {
        member("saida@igreja.com")
        // The church is fetched at start; waiting makes sure logout is checked against a stored
        // church.
        waitUntil { session.subGroup != null }

        VelreRixApp.logout()
        assertNull(session.person)
        assertEquals("Igreja Central", session.subGroup?.name)
    }

    @Test
    fun sendsThePushIdOfThisDeviceAfterLogin() {
        // Not signed in here: this test logs in through the login screen.
        val account = backend.accounts.add("push@igreja.com", "segredo", "Paula Lima")
        // At start the app's church was fetched, and with it the push service's app id.
        waitUntil { session.subGroup != null && OneSignal.getDeviceState() != null }
        assertEquals("Igreja Central", session.subGroup.name)
        val pushId = OneSignal.getDeviceState().userId

        val splash = Robolectric.buildActivity(BaseSplashActivity::class.java).setup().get()
        // The splash is expected to start the login screen, and that intent builds the activity
        // driven below.
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        login.requireViewById<EditText>(R.id.edt_email).setText("push@igreja.com")
        login.requireViewById<EditText>(R.id.edt_password).setText("segredo")
        login.requireViewById<android.view.View>(R.id.btn_login).performClick()

        waitUntil { session.person?.oneSignalId != null }
        // The device's push id must reach both the backend account and the stored member.
        assertEquals(pushId, account.oneSignalId)
        assertEquals(pushId, session.person.oneSignalId)
        // The analytics instance records events as name and Bundle pairs, and the last login event
        // must mark a regular login.
        val logged = FirebaseAnalytics.getInstance(login).events.last { it.first == "login" }
        assertEquals("regular", logged.second.getString("login_type"))
    }

    @Test
    fun refreshesTheStoredMemberFromTheServer() {
        val account = member("renomeado@igreja.com")
        account.fullName = "Membro Renomeado"

        post(RefreshUserEvent())
        // Only the server-side name changed, so this shows the stored member was reloaded.
        waitUntil { session.person.fullName == "Membro Renomeado" }
    }

    @Test
    fun downloadsTheBibleWhenNoneIsStored() {
        // The app posted the download at start, with no bible on the device.
        waitUntil { BibleRepository.hasBible() }
        // Deleting the stored bible makes the explicit post below download it again.
        BibleRepository.deleteAll()

        post(DownloadBibleEvent())
        assertEquals("Gênesis", received.next<BibleDownloadedEvent>().book.name)
        waitUntil { BibleRepository.hasBible() }
    }

    @Test
    fun tellsWhenTheBibleCannotBeDownloaded() {
        waitUntil { BibleRepository.hasBible() }
        val books = backend.bible.books.toList()
        // Emptying the shared backend's books makes the download fail; the finally restores them
        // for the other tests.
        backend.bible.books.clear()
        try {
            post(DownloadBibleEvent())
            received.next<BibleDownloadFailedEvent>()
            // A failed download keeps the bible already stored.
            assertTrue(BibleRepository.hasBible())
        } finally {
            backend.bible.books += books
        }
    }
}
