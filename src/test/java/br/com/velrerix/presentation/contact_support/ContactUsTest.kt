/*
 * Sends a support message from the contact-us screen to a backend shared by the class. The `send`
 * helper fills subject and message and clicks send without waiting. Each test waits on its own
 * outcome: the screen finishing with a confirmation toast after the backend stores the message, or
 * a server refusal shown as a toast with the screen left open and nothing stored.
 */
package br.com.velrerix.presentation.contact_support

import android.view.View
import android.widget.EditText
import backend.ChurchBackend
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.signIn
import br.com.velrerix.startBackend
import br.com.velrerix.waitUntil
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ContactUsTest {
    companion object {
        lateinit var backend: ChurchBackend

        @BeforeClass
        @JvmStatic
        fun start() {
            backend = startBackend()
        }

        @AfterClass
        @JvmStatic
        fun stop() = backend.shutdown()
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Returns right after the click. Callers wait for the asynchronous send themselves.
     */
    private fun send(subject: String, message: String): ContactUsActivity {
        val screen = Robolectric.buildActivity(ContactUsActivity::class.java).setup().get()
        screen.requireViewById<EditText>(R.id.contact_us_subject).setText(subject)
        screen.requireViewById<EditText>(R.id.contact_us_message).setText(message)
        screen.requireViewById<View>(R.id.contact_us_send_button).performClick()
        return screen
    }

    @Test
    fun sendsTheMessageToSupport() {
        // The email stored with the message comes from this signed-in account, not from the form.
        signIn(backend, backend.accounts.add("ana@igreja.com", "segredo", "Ana Souza"))

        val screen = send("Login", "Não recebo as notificações.")

        waitUntil { screen.isFinishing }
        // `single()` throws unless exactly one message is stored, so a refused message from the
        // other test must not be stored.
        val sent = backend.settings.supportMessages.single()
        assertEquals(listOf("ana@igreja.com", "Login", "Não recebo as notificações."), listOf(sent.email, sent.subject, sent.message))
        assertEquals(screen.getString(R.string.contact_us_sent), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun showsTheServersMessageWhenRefused() {
        // A subject with a blank message is refused by the server, and its text is shown as is.
        val screen = send("Login", " ")

        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Informe o assunto e a mensagem.", ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
        // Checks that no blank message with this subject was stored.
        assertTrue(backend.settings.supportMessages.none { it.subject == "Login" && it.message.isBlank() })
    }
}
