/*
 * Robolectric tests for changing the member's email from settings, against one backend shared by
 * the class. A successful change submits a new address and waits for the token field. It then
 * confirms a wrong code, resends, and confirms the new token read from the backend's record of
 * sent tokens. Confirming closes the screen through a dialog, after which both the session and the
 * backend account carry the new address. A refused address never reaches the token step and sends
 * no token.
 */
package br.com.velrerix.presentation.settings.change_email

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.util.UserSession
import backend.ChurchBackend
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.settings.clickMenuItem
import br.com.velrerix.presentation.settings.openSettings
import br.com.velrerix.signIn
import br.com.velrerix.startBackend
import br.com.velrerix.waitUntil
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ChangeEmailTest {
    companion object {
        lateinit var backend: ChurchBackend

        @BeforeClass
        @JvmStatic
        fun start() {
            backend = startBackend()
            // Registered once for the class, so the refusal test has an address that is already
            // taken.
            backend.accounts.add("bia@igreja.com", "segredo", "Bia Reis")
        }

        @AfterClass
        @JvmStatic
        fun stop() = backend.shutdown()
    }

    @After
    fun tearDown() = stopKoin()

    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    private fun changeEmailScreen(email: String): ChangeEmailActivity {
        // Each test signs in its own newly added account, never the one added for the class.
        signIn(backend, backend.accounts.add(email, "segredo", "Ana Souza"))
        val intent = openSettings().clickMenuItem(R.string.settings_option_email)
        return Robolectric.buildActivity(ChangeEmailActivity::class.java, intent).setup().get()
    }

    private fun ChangeEmailActivity.submit(email: String) {
        requireViewById<EditText>(R.id.et_new_email).setText(email)
        requireViewById<View>(R.id.btn_submit).performClick()
        // Drains the looper so the submit's validation or request has run.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun ChangeEmailActivity.text(id: Int) = requireViewById<TextView>(id).text.toString()

    @Test
    fun changesTheEmailWithTheTokenSentToIt() {
        val screen = changeEmailScreen("ana@igreja.com")
        assertEquals("ana@igreja.com", screen.text(R.id.tv_current_email))

        screen.submit("ana.souza@igreja.com")
        // The token field exists only after the new address is accepted, so the test waits until
        // findViewById stops returning null.
        waitUntil { screen.findViewById<View>(R.id.et_token) != null }
        // The backend keeps the last token sent to each address, keyed by that address.
        val firstToken = backend.settings.sentTokens.getValue("ana.souza@igreja.com")

        screen.requireViewById<EditText>(R.id.et_token).setText("0000")
        screen.requireViewById<View>(R.id.btn_confirm).performClick()
        // A code that does not match the sent token shows the invalid-code message.
        waitUntil { screen.requireViewById<View>(R.id.token_error_message).visibility == View.VISIBLE }
        assertEquals("Código inválido.", screen.text(R.id.token_error_message))

        screen.requireViewById<View>(R.id.btn_resend).performClick()
        // Resending replaces the stored token. Waiting until it differs from the first shows a new
        // one was sent.
        waitUntil { backend.settings.sentTokens.getValue("ana.souza@igreja.com") != firstToken }
        val token = backend.settings.sentTokens.getValue("ana.souza@igreja.com")

        screen.requireViewById<EditText>(R.id.et_token).setText(token)
        screen.requireViewById<View>(R.id.btn_confirm).performClick()
        // A correct token leads to a dialog, and pressing its OK button closes the screen.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.ok_button) != null }
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.ok_button).performClick()

        assertTrue(screen.isFinishing)
        assertEquals("ana.souza@igreja.com", UserSession.getInstance().person.email)
        // The account keeps its full name under the new address.
        assertEquals("Ana Souza", backend.accounts.accounts.single { it.email == "ana.souza@igreja.com" }.fullName)
    }

    @Test
    fun showsWhyTheNewEmailIsRefused() {
        val screen = changeEmailScreen("caio@igreja.com")
        // Each pair holds an input and the message it must show: empty, malformed, and already
        // registered.
        val checks = listOf(
            "" to string(R.string.change_email_error_empty),
            "caio@" to string(R.string.change_email_error_invalid),
            "bia@igreja.com" to "Este e-mail já está cadastrado."
        )
        for ((email, message) in checks) {
            screen.submit(email)
            waitUntil { screen.text(R.id.new_email_error_message) == message }
        }
        assertNull(screen.findViewById(R.id.et_token))
        // No token was sent to any address with this test's prefix.
        assertTrue(backend.settings.sentTokens.keys.none { it.startsWith("caio") })
    }
}
