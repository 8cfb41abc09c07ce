/*
 * A Robolectric test that signs a member in and opens the about screen from the settings menu. It
 * checks that the screen shows the app name, version, member email and Android version, and that
 * sharing sends a screenshot. The backend starts once for the class, and Koin is stopped after
 * each test so the next one starts fresh.
 */
package br.com.velrerix.presentation.settings.about_app

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import backend.ChurchBackend
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.settings.clickMenuItem
import br.com.velrerix.presentation.settings.openSettings
import br.com.velrerix.signIn
import br.com.velrerix.startBackend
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
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AboutTheAppTest {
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
    fun showsTheAppAndTheMemberAndSharesAScreenshot() {
        // Sign-in must come before openSettings, because the splash only leads a signed-in member
        // home.
        signIn(backend, backend.accounts.add("ana@igreja.com", "segredo", "Ana Souza"))
        val intent = openSettings().clickMenuItem(R.string.settings_option_about_the_app)
        val about = Robolectric.buildActivity(AboutTheAppActivity::class.java, intent).setup().get()
        fun text(id: Int) = about.requireViewById<TextView>(id).text.toString()

        assertEquals(about.getString(R.string.app_name), text(R.id.text_info_name_about_the_app))
        assertEquals("29.43.0", text(R.id.text_info_version_about_the_app))
        assertEquals("ana@igreja.com", text(R.id.text_info_email_about_the_app))
        assertTrue(text(R.id.text_info_operational_system_about_the_device).startsWith("Android "))

        about.requireViewById<TextView>(R.id.share_button).performClick()

        val chooser = shadowOf(about).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The share intent is wrapped in a chooser and is read back through the typed
        // getParcelableExtra.
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("image/jpeg", share.type)
        val image = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The image is served through a content authority made of the package name plus
        // ".provider".
        assertEquals("${about.packageName}.provider", image.authority)
        // The screenshot file in cacheDir must have been written with content.
        assertTrue(File(about.cacheDir, "screenshot.jpg").length() > 0)
    }
}
