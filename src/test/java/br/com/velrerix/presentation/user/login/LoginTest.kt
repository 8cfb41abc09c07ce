/*
 * Runs the login screen as the splash opens it, against one backend started for the class. That
 * backend holds a normal account, one flagged pendingPayment, and the app's church keyed by the
 * application id. Each test builds the splash, takes the activity it started, and fills and
 * submits the form through logIn. Outcomes are read from the next started activity, the latest
 * toast and UserSession. The register test goes out to RegisterActivity for a result and comes
 * back, checking that the new account's email is filled in and can log in. Koin is stopped after
 * each test.
 */
package br.com.velrerix.presentation.user.login

import android.app.Activity
import android.content.Intent
import app.util.UserSession
import backend.ChurchBackend
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.activities.HomeActivity
import br.com.velrerix.presentation.pendingpayment.PendingPaymentActivity
import br.com.velrerix.presentation.user.register.RegisterActivity
import br.com.velrerix.startBackend
import br.com.velrerix.waitUntil
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    companion object {
        lateinit var backend: ChurchBackend

        @BeforeClass
        @JvmStatic
        fun start() {
            backend = startBackend()
            backend.accounts.add("ana@igreja.com", "segredo", "Ana Souza")
            // This account's login must route to the pending-payment screen, as
            // opensThePendingPaymentScreenOnPaymentRequired expects.
            backend.accounts.add("caio@igreja.com", "segredo", "Caio Lima", pendingPayment = true)
            // The app's church, which the app fetches as it starts, before a test's first line.
            backend.accounts.subgroups["br.com.cadena.smartradio.radiodeuseamorsaopaulo"] =
                mapOf("id" to 7, "name" to "Igreja Central", "group" to "/api/group/1/", "resource_uri" to "/api/subgroup/7/")
        }

        @AfterClass
        @JvmStatic
        fun stop() = backend.shutdown()
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Expected toast texts are resolved from the same resources the app uses, so a changed wording
     * does not break the comparisons.
     */
    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /** The login screen, as the splash opens it. */
    private fun loginScreen(): LoginActivity {
        val splash = Robolectric.buildActivity(br.com.velrerix.presentation.base.activity.BaseSplashActivity::class.java).setup().get()
        // Building the login from the splash's started intent also checks that a signed-out splash
        // routes to the login.
        return Robolectric.buildActivity(LoginActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
    }

    private fun LoginActivity.logIn(email: String, password: String) {
        requireViewById<android.widget.EditText>(R.id.edt_email).setText(email)
        requireViewById<android.widget.EditText>(R.id.edt_password).setText(password)
        // Text is set directly and the button clicked, so these tests do not cover input handled
        // only through key events.
        requireViewById<android.view.View>(R.id.btn_login).performClick()
    }

    @Test
    fun logsInAndLandsOnHome() {
        val login = loginScreen()

        login.logIn("ana@igreja.com", "segredo")

        // The login request completes asynchronously. Polling until a start is queued keeps the
        // queue from being read before the response arrives.
        waitUntil { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(HomeActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        assertEquals("Ana Souza", UserSession.getInstance().person.fullName)
        // The stored authorization value is the backend's token for the first account seeded in
        // the class hook, kept with its Token prefix.
        assertEquals("Token account-1", UserSession.getInstance().getString("PREFERENCES_AUTHORIZATION_KEY"))
        assertTrue(UserSession.getInstance().getBoolean(UserSession.PREFERENCES_LOGGED_IN, false))
    }

    @Test
    fun showsTheFirstFailingCheckOfTheForm() {
        val login = loginScreen()
        // Each pair trips exactly the next check in order. For example, an email with nothing
        // after the @ passes the empty-field checks but fails the format check, and "ab" fails
        // only the minimum length. All five run on one screen, with the latest toast read after
        // each.
        val checks = listOf(
            Pair("", "") to R.string.login_warn_empty_fields,
            Pair("", "segredo") to R.string.login_warn_email_required,
            Pair("ana@", "segredo") to R.string.login_warn_email_invalid,
            Pair("ana@igreja.com", "") to R.string.login_warn_password_required,
            Pair("ana@igreja.com", "ab") to R.string.login_warn_password_min_length
        )
        for ((fields, message) in checks) {
            login.logIn(fields.first, fields.second)
            assertEquals(string(message), ShadowToast.getTextOfLatestToast())
        }
        // No check passed, so the screen started no activity.
        assertEquals(null, shadowOf(login).nextStartedActivity)
    }

    @Test
    fun showsTheServersMessageWhenTheLoginIsRefused() {
        val login = loginScreen()

        login.logIn("ana@igreja.com", "errada")

        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        // The toast shows the server's own message instead of a local string, and the session
        // stays without a person.
        assertEquals("E-mail ou senha inválidos.", ShadowToast.getTextOfLatestToast())
        assertEquals(null, UserSession.getInstance().person)
    }

    @Test
    fun opensThePendingPaymentScreenOnPaymentRequired() {
        val login = loginScreen()

        login.logIn("caio@igreja.com", "segredo")

        // The test waits for the login to finish, which it does after starting the pending-payment
        // screen.
        waitUntil { login.isFinishing }
        assertEquals(PendingPaymentActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
    }

    @Test
    fun registersThenLogsInWithTheNewAccount() {
        val login = loginScreen()
        // Registration waits until the startup fetch has stored the church in the session.
        waitUntil { UserSession.getInstance().subGroup != null }

        login.requireViewById<android.view.View>(R.id.txt_register).performClick()
        val registerIntent = shadowOf(login).nextStartedActivityForResult
        // The start is listed among started activities too: take it off, so only the login's next start is awaited.
        shadowOf(login).clearNextStartedActivities()
        val register = Robolectric.buildActivity(RegisterActivity::class.java, registerIntent.intent).setup().get()
        register.requireViewById<android.view.View>(R.id.register_button).performClick()
        // The empty form gives one combined warning and leaves the register screen open.
        waitUntil { ShadowToast.getTextOfLatestToast() == "Informe nome, e-mail e senha." }
        assertEquals(false, register.isFinishing)
        register.requireViewById<android.widget.EditText>(R.id.register_full_name).setText("Bia Costa Reis")
        register.requireViewById<android.widget.EditText>(R.id.register_email).setText("bia@igreja.com")
        register.requireViewById<android.widget.EditText>(R.id.register_cpf).setText("12345678909")
        register.requireViewById<android.widget.EditText>(R.id.register_birth_date).setText("01/02/1990")
        register.requireViewById<android.widget.EditText>(R.id.register_password).setText("nova123")
        register.requireViewById<android.view.View>(R.id.register_button).performClick()
        waitUntil { register.isFinishing }

        // receiveResult hands the register screen's result intent to the login, matched to the
        // start it answers. The login fills its fields from that intent.
        shadowOf(login).receiveResult(registerIntent.intent, Activity.RESULT_OK, shadowOf(register).resultIntent)
        assertEquals("bia@igreja.com", login.requireViewById<android.widget.EditText>(R.id.edt_email).text.toString())
        // The login succeeds without the test typing a password, so the register result fills the
        // password field as well as the email.
        login.requireViewById<android.view.View>(R.id.btn_login).performClick()

        waitUntil { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(HomeActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        assertEquals("Bia Costa Reis", UserSession.getInstance().person.fullName)
    }
}
