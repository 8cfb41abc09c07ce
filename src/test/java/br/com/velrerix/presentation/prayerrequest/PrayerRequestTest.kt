/*
 * Tests the prayer request form under Robolectric against a ChurchBackend started once for the
 * class, opening PrayerRequestActivity as the PRAYER_REQUEST shortcut does. send types into the
 * text field and taps send, and message reads the line where the form reports the result. Prayer
 * requests are emptied before each test, and Koin is stopped after it.
 */
package br.com.velrerix.presentation.prayerrequest

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import backend.ChurchBackend
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.domain.model.home.menu.MenuActionType
import br.com.velrerix.signIn
import br.com.velrerix.startBackend
import br.com.velrerix.waitUntil
import m7.MenuAction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import y8.ShortcutLauncher

@RunWith(RobolectricTestRunner::class)
class PrayerRequestTest {
    companion object {
        lateinit var backend: ChurchBackend

        @BeforeClass
        @JvmStatic
        fun startServer() {
            backend = startBackend()
        }
    }

    private lateinit var screen: Activity

    @Before
    fun clearRequests() = backend.news.prayerRequests.clear()

    @After
    fun tearDown() = stopKoin()

    /** The form as the home's PRAYER_REQUEST shortcut opens it. */
    private fun openForm() {
        val home = Robolectric.buildActivity(Activity::class.java).create().get()
        ShortcutLauncher().launch(MenuAction(MenuActionType.PRAYER_REQUEST), home)
        screen = Robolectric.buildActivity(PrayerRequestActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    }

    private fun send(text: String) {
        // Replaces the field's whole text, so each send starts from exactly the given string.
        screen.requireViewById<EditText>(R.id.prayer_request_text).setText(text)
        screen.requireViewById<TextView>(R.id.prayer_request_send).performClick()
    }

    private fun message() = screen.requireViewById<TextView>(R.id.prayer_request_message).text.toString()

    @Test
    fun sendsTheMembersPrayerRequest() {
        // This test creates its own member and signs in as that member.
        val member = backend.accounts.add("ana@igreja.org", "senha123", "Ana Lima")
        signIn(backend, member)
        openForm()

        // The surrounding spaces are trimmed: the stored text has none, and the field is emptied
        // after a successful send.
        send("  Pela saúde da minha mãe.  ")

        waitUntil { message() == "Recebemos o seu pedido. Estaremos orando por você." }
        assertEquals(listOf(member.id to "Pela saúde da minha mãe."), backend.news.prayerRequests.map { it.accountId to it.text })
        assertTrue(screen.requireViewById<EditText>(R.id.prayer_request_text).text.isEmpty())
    }

    @Test
    fun anEmptyRequestIsNotSentAndTheServersRefusalIsShown() {
        // The form is opened without calling signIn, and the test expects the second send to end
        // in the server's refusal.
        openForm()

        // Text made only of spaces counts as empty; the message is asserted without waiting, so it
        // is set as soon as send is tapped.
        send("   ")
        assertEquals("Escreva o seu pedido de oração.", message())

        send("Pela minha família.")
        waitUntil { message() == "Não autorizado." }
        // Neither the blank send nor the refused one stored a request.
        assertTrue(backend.news.prayerRequests.isEmpty())
    }
}
