/*
 * Robolectric tests of the screen opened through YouTubeActivity.start, once with a video address
 * and once with none. open builds a plain caller activity, lets start record its intent, and runs
 * YouTubeActivity from that intent through its whole startup. webView searches the decor view tree
 * depth-first for the player's WebView. The main test reports an available network through the
 * shadow ConnectivityManager's callbacks, then drives the player's JavaScript bridge by hand,
 * idling the main looper after each step so posted work has run before anything is checked. Koin's
 * global context is stopped after each test so the next one starts without it.
 */
package br.com.velrerix.presentation.youtube

import android.app.Activity
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

@RunWith(RobolectricTestRunner::class)
class YouTubeTest {
    @After
    fun tearDown() = stopKoin()

    private fun open(url: String?): YouTubeActivity {
        val caller = Robolectric.buildActivity(Activity::class.java).create().get()
        YouTubeActivity.start(caller, url)
        // nextStartedActivity is the intent that start handed to the caller; setup then takes the
        // new activity through create, start, postCreate, resume and visible, as a shown screen
        // would be.
        return Robolectric.buildActivity(YouTubeActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
    }

    /**
     * Returns the first WebView in depth-first child order, or null if the tree has none; the
     * callers' !! turns a missing player into a test failure.
     */
    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun cuesTheVideoOfTheAddressAndCloses() {
        val screen = open("https://www.youtube.com/watch?v=dQw4w9WgXcQ")
        val player = webView(screen.window.decorView)!!
        // The player starts once the device's network is up.
        val connectivity = screen.getSystemService(ConnectivityManager::class.java)
        // Every callback the screen registered is told a network is available; the player page is
        // expected to be loaded only after this.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        shadowOf(Looper.getMainLooper()).idle()
        // lastLoadDataWithBaseURL is the HTML last passed to loadDataWithBaseURL; the regex
        // accepts "controls":1 as well as "controls" : 1, with any whitespace around the colon.
        val page = shadowOf(player).lastLoadDataWithBaseURL.data
        assertTrue(page, Regex("\"controls\"\\s*:\\s*1").containsMatchIn(page))

        // The player's page reports it is ready, then that the video is cued.
        val bridge = shadowOf(player).getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge
        bridge.sendYouTubeIFrameAPIReady()
        bridge.sendReady()
        shadowOf(Looper.getMainLooper()).idle()
        // lastLoadedUrl is the last javascript: URL the WebView ran; the v parameter of the
        // address, dQw4w9WgXcQ, must reach cueVideo as a single-quoted argument.
        val cued = shadowOf(player).lastLoadedUrl
        assertTrue(cued, cued.startsWith("javascript:cueVideo(") && "'dQw4w9WgXcQ'" in cued)
        bridge.sendStateChange("CUED")
        shadowOf(Looper.getMainLooper()).idle()
        // Once the bridge reports the CUED state and the looper has run, the loading view must no
        // longer be shown.
        assertFalse(screen.requireViewById<View>(R.id.loading_view).isShown)

        screen.requireViewById<View>(R.id.close_button).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun withNoAddressThePlayerIsNotStarted() {
        val screen = open(null)
        val connectivity = screen.getSystemService(ConnectivityManager::class.java)
        // With no address the screen never registers for network changes and never loads any page
        // into the WebView, so both values stay empty.
        assertTrue(shadowOf(connectivity).networkCallbacks.isEmpty())
        assertNull(shadowOf(webView(screen.window.decorView)!!).lastLoadDataWithBaseURL)
    }
}
