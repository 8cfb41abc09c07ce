/*
 * Drives the settings screen under Robolectric against one in-process backend, which the companion
 * starts before the first test and shuts down after the last. Each test signs in a fresh account,
 * opens settings and checks which activity each menu item starts. The logout test follows the
 * chain from the confirmation dialog to the cleared session and the splash. It then builds that
 * splash from the captured intent to see where it sends a signed-out user. Koin's global context
 * is stopped after every test, so each test's screens are built against a fresh container.
 */
package br.com.velrerix.presentation.settings.home

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import app.util.UserSession
import backend.ChurchBackend
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.base.activity.BaseSplashActivity
import br.com.velrerix.presentation.settings.about_app.AboutTheAppActivity
import br.com.velrerix.presentation.settings.change_email.ChangeEmailActivity
import br.com.velrerix.presentation.settings.clickMenuItem
import br.com.velrerix.presentation.settings.openSettings
import br.com.velrerix.presentation.termsofuse.TermsOfUseActivity
import br.com.velrerix.presentation.user.login.LoginActivity
import br.com.velrerix.signIn
import br.com.velrerix.startBackend
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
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

    @Test
    fun menuItemsOpenTheirScreens() {
        signIn(backend, backend.accounts.add("ana@igreja.com", "segredo", "Ana Souza"))
        val settings = openSettings()

        // clickMenuItem yields the started intent or null, and `!!` fails at once when nothing was
        // started. Only the component's class name is compared, so extras on the intent go
        // unchecked.
        assertEquals(ChangeEmailActivity::class.java.name, settings.clickMenuItem(R.string.settings_option_email)!!.component!!.className)
        assertEquals(TermsOfUseActivity::class.java.name, settings.clickMenuItem(R.string.settings_option_privacy_policy)!!.component!!.className)
        assertEquals(AboutTheAppActivity::class.java.name, settings.clickMenuItem(R.string.settings_option_about_the_app)!!.component!!.className)
    }

    @Test
    fun logoutEndsTheSessionAndTheSplashOpensTheLogin() {
        signIn(backend, backend.accounts.add("caio@igreja.com", "segredo", "Caio Lima"))
        val settings = openSettings()

        // Logout starts nothing directly and only shows a confirmation dialog. The next line
        // confirms that dialog through its positive button.
        assertNull(settings.clickMenuItem(R.string.settings_option_logout))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The confirmed logout runs through the main looper, and idling it finishes that work
        // before the session is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(UserSession.getInstance().person)
        assertFalse(UserSession.getInstance().getBoolean(UserSession.PREFERENCES_LOGGED_IN, false))
        val splashIntent = shadowOf(settings).nextStartedActivity
        assertEquals(BaseSplashActivity::class.java.name, splashIntent.component!!.className)
        // The splash is built from the exact intent logout started, so it gets any extras that
        // intent carries. With no session it goes on to the login screen.
        val splash = Robolectric.buildActivity(BaseSplashActivity::class.java, splashIntent).setup().get()
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
