/*
 * Robolectric tests of the "pro" home screen, driven through the fake church backend. Each test
 * publishes a page map and opens the home as the app does, starting the splash and then building
 * HomeActivity from the intent the splash started. It waits for views to appear, then checks
 * texts, started intents and what the backend recorded. The backend lives for the whole class, so
 * setUp clears its pages, shortcuts and shares and signs in its first account. Koin is stopped
 * after each test, so a module loaded with loadKoinModules affects only that test.
 */
package br.com.velrerix.presentation.home.pro

import br.com.velrerix.domain.model.home.menu.MenuActionType
import m7.MenuAction
import y8.ShortcutLauncher
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import app.util.UserSession
import backend.ChurchBackend
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.activities.HomeActivity
import br.com.velrerix.presentation.base.activity.BaseSplashActivity
import br.com.velrerix.signIn
import br.com.velrerix.startBackend
import br.com.velrerix.waitUntil
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class HomeProTest {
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

    /**
     * Page fixture where each key fills one home section. The second radio has no resource, and
     * the first test expects it left out of the list. The bold collection comes first in the
     * last-preaches list, ahead of the plain collection.
     */
    private val page = mapOf(
        "menu" to mapOf("content" to "Bem-vindo à igreja"),
        "banners" to listOf(mapOf("title" to "Culto de domingo", "image" to "https://igreja.example/b1.png"),
            mapOf("title" to "Retiro", "image" to "https://igreja.example/b2.png")),
        "highlights" to listOf(mapOf("title" to "Campanha do agasalho", "url" to "https://igreja.example/agasalho")),
        "categories" to listOf(mapOf("title" to "Estudos bíblicos", "url" to "https://igreja.example/estudos")),
        "topics" to listOf(mapOf("title" to "Agenda", "action" to "agenda")),
        "bold_collection" to mapOf("id" to 9, "title" to "A fé que move"),
        "collection" to listOf(mapOf("id" to 7, "title" to "Graça"), mapOf("id" to 8, "title" to "Esperança")),
        "radios" to listOf(mapOf("title" to "Rádio Louvor", "resource" to "https://igreja.example/louvor.mp3"),
            mapOf("title" to "Rádio sem sinal"))
    )

    @Before
    fun setUp() {
        backend.home.pages.clear()
        backend.home.shortcuts.clear()
        backend.home.shares.clear()
        // The backend outlives each test, so an existing account is reused and a new one is added
        // only when the list is empty.
        signIn(backend, backend.accounts.accounts.firstOrNull() ?: backend.accounts.add("ana@igreja.com", "segredo", "Ana Souza"))
    }

    @After
    fun tearDown() = stopKoin()

    /** The home as the app opens it for a logged-in member: splash, then home. */
    private fun home(): HomeActivity {
        val splash = Robolectric.buildActivity(BaseSplashActivity::class.java).setup().get()
        // Whatever the splash puts in the intent it starts reaches HomeActivity unchanged, as it
        // would on a real launch.
        return Robolectric.buildActivity(HomeActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
    }

    /**
     * Returns the title of each child in the section, in order. requireViewById fails if any child
     * lacks the title view.
     */
    private fun HomeActivity.titles(id: Int) =
        requireViewById<LinearLayout>(id).children.map { it.requireViewById<TextView>(R.id.home_item_title).text.toString() }.toList()

    @Test
    fun homeShowsThePublishedPage() {
        backend.home.publishHome("pro", page)
        val home = home()
        // The content view turns visible once loading ends. Before that, every section would read
        // as empty.
        waitUntil { home.requireViewById<View>(R.id.home_pro_content).isVisible }

        assertEquals("Bem-vindo à igreja", home.requireViewById<TextView>(R.id.home_pro_header).text.toString())
        // The slider's first child is the row holding one item per banner.
        assertEquals(listOf("Culto de domingo", "Retiro"),
            (home.requireViewById<ImageSlider>(R.id.home_pro_banner).getChildAt(0) as LinearLayout).children
                .map { it.requireViewById<TextView>(R.id.home_item_title).text.toString() }.toList())
        assertEquals(listOf("Campanha do agasalho"), home.titles(R.id.home_pro_highlight))
        assertEquals(listOf("Estudos bíblicos"), home.titles(R.id.home_pro_contents))
        assertEquals(listOf("Agenda"), home.titles(R.id.home_pro_features))
        assertEquals(listOf("A fé que move", "Graça", "Esperança"), home.titles(R.id.home_pro_last_preaches))
        // Only the radio that has a resource appears.
        assertEquals(listOf("Rádio Louvor"), home.titles(R.id.home_pro_radios))

        // Tapping the first content item is expected to start an ACTION_VIEW intent for that
        // item's url.
        home.requireViewById<LinearLayout>(R.id.home_pro_contents).getChildAt(0).performClick()
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://igreja.example/estudos", opened.dataString)
    }

    @Test
    fun aRadioTappedPlaysThereAndPausesAndOneThatCantBePlayedSaysSo() {
        // The stream is registered with a 600000 ms duration so the shadow player can prepare it.
        // The unreachable address throws an IOException when set as a data source, which drives
        // the error status.
        val stream = backend.home.addStream("louvor", ByteArray(1024))
        val off = backend.url + "radio/fora-do-ar"
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(stream), ShadowMediaPlayer.MediaInfo(600_000, 0))
        ShadowMediaPlayer.addException(DataSource.toDataSource(off), IOException("404"))
        // Adding a pair to the map replaces the fixture's radios entry.
        backend.home.publishHome("pro", page + ("radios" to listOf(mapOf("title" to "Rádio Louvor", "resource" to stream),
            mapOf("title" to "Rádio fora do ar", "resource" to off))))
        val home = home()
        waitUntil { home.requireViewById<View>(R.id.home_pro_content).isVisible }

        val radios = home.requireViewById<LinearLayout>(R.id.home_pro_radios)
        radios.getChildAt(0).performClick()
        val status = { home.requireViewById<TextView>(R.id.home_pro_radio_status).text.toString() }
        waitUntil { status() == home.getString(R.string.preach_audio_playing) }
        assertEquals("Rádio Louvor", home.requireViewById<TextView>(R.id.home_pro_radio_title).text.toString())
        home.requireViewById<View>(R.id.home_pro_radio_pause).performClick()
        // Read without waiting, so the pause must show at once.
        assertEquals(home.getString(R.string.preach_audio_paused), status())

        // The second radio's data source throws, so the status has to move to the error text.
        radios.getChildAt(1).performClick()
        waitUntil { status() == home.getString(R.string.preach_audio_error) }
    }

    @Test
    fun aServerErrorShowsTheErrorAndRetryLoadsTheHome() {
        // No page is published, since setUp cleared them, so the first load shows the error state.
        val home = home()
        waitUntil { home.requireViewById<View>(R.id.home_pro_error).isVisible }
        assertEquals("A igreja ainda não publicou a página inicial.",
            home.requireViewById<TextView>(R.id.home_pro_error_message).text.toString())
        assertTrue(!home.requireViewById<View>(R.id.home_pro_content).isVisible)

        // Published before retry, so the retried load succeeds and swaps the error for the
        // content.
        backend.home.publishHome("pro", page)
        home.requireViewById<View>(R.id.home_pro_retry).performClick()
        waitUntil { home.requireViewById<View>(R.id.home_pro_content).isVisible }
        assertTrue(!home.requireViewById<View>(R.id.home_pro_error).isVisible)
    }

    @Test
    fun aShortcutOpensItsScreen() {
        backend.home.publishHome("pro", page)
        backend.home.addShortcut("BROWSER", "Instagram", mapOf("url" to "https://instagram.com/igreja"))
        val home = home()
        val shortcuts = home.requireViewById<View>(R.id.home_pro_shortcuts)
        waitUntil { shortcuts.height > 0 }

        // Aims at the first shortcut: 24 dp from the left, converted to pixels by density, and
        // centred vertically.
        val x = 24 * home.resources.displayMetrics.density
        val y = shortcuts.height / 2f
        val time = SystemClock.uptimeMillis()
        // Sent as raw touch events: a DOWN and then an UP at the same point 50 ms later, which the
        // view handles as a tap.
        shortcuts.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        shortcuts.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        waitUntil { shadowOf(home).peekNextStartedActivity() != null }

        val opened = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://instagram.com/igreja", opened.dataString)
    }

    @Test
    fun theReadingsShortcutOpensTheReadingPlanOverTheHome() {
        val caller = home()
        // The launcher starts an intent from the current home. That intent builds a second
        // HomeActivity, which places the reading-plan fragment in its container.
        ShortcutLauncher().launch(MenuAction(MenuActionType.READINGS), caller)
        val hub = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        waitUntil { hub.supportFragmentManager.findFragmentById(R.id.home_pro_container) is HomeProReadingPlanFragment }
        assertEquals("Plano de leitura", hub.title.toString())
    }

    @Test
    fun theWhatsAppShortcutOpensTheChatAndTheShareShortcutSharesTheApp() {
        val caller = home()
        // The messaging app must be installed before the chat can open. The phone number is
        // reduced to digits with 55 in front, so "(11) 98765-4321" becomes 5511987654321.
        shadowOf(caller.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        ShortcutLauncher().launch(MenuAction(MenuActionType.WHATSAPP, mapOf("phone" to "(11) 98765-4321")), caller)
        assertEquals("https://api.whatsapp.com/send?phone=5511987654321", shadowOf(caller).nextStartedActivity.dataString)

        ShortcutLauncher().launch(MenuAction(MenuActionType.SHARE), caller)
        // The chooser opens only after the share is recorded on the backend, which is why the test
        // waits. Exactly one share with section "app" must exist.
        waitUntil { shadowOf(caller).peekNextStartedActivity() != null }
        assertEquals("app", backend.home.shares.single().section)
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(caller).nextStartedActivity.action)
    }

    @Test
    fun anUpdateInTheStoreStartsAtOnce() {
        backend.home.publishHome("pro", page)
        // The fake reports an update with version code 2 that must be installed immediately. The
        // Koin override passes it to HomeProViewModel as its fourth argument, and the home starts
        // the immediate flow with no user action.
        val store = FakeAppUpdateManager(RuntimeEnvironment.getApplication())
        store.setUpdateAvailable(2, AppUpdateType.IMMEDIATE)
        loadKoinModules(module { viewModel { HomeProViewModel(get(), get(), get(), store, get()) } })
        home()
        waitUntil { store.isImmediateFlowVisible }
    }

    @Test
    fun theLastPreachesAreCutToTheSettingAndAShareTheBackendRefusesShowsAnError() {
        // A Koin property caps the last preaches: with a value of 2, the three entries are cut to
        // the first two.
        GlobalContext.get().setProperty("home.pro.totalLastPreaches", "2")
        backend.home.publishHome("pro", page)
        // A stored authorization value that the share request fails with. The expected result is
        // the share_error toast, no recorded share, and no started chooser.
        UserSession.getInstance().putString("PREFERENCES_AUTHORIZATION_KEY", "Token expired")
        val home = home()
        waitUntil { home.requireViewById<View>(R.id.home_pro_content).isVisible }
        assertEquals(listOf("A fé que move", "Graça"), home.titles(R.id.home_pro_last_preaches))

        home.requireViewById<View>(R.id.home_pro_share).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(home.getString(R.string.share_error), ShadowToast.getTextOfLatestToast())
        assertTrue(backend.home.shares.isEmpty())
        assertEquals(null, shadowOf(home).nextStartedActivity)
    }

    @Test
    fun shareRecordsTheShareAndOpensTheChooser() {
        backend.home.publishHome("pro", page)
        val home = home()
        waitUntil { home.requireViewById<View>(R.id.home_pro_content).isVisible }

        home.requireViewById<View>(R.id.home_pro_share).performClick()
        waitUntil { shadowOf(home).peekNextStartedActivity() != null }

        val share = backend.home.shares.single()
        // The share button on this screen records section "donations" with content id 1.
        assertEquals("donations", share.section)
        assertEquals(1, share.contentId)
        val chooser = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the actual send intent in EXTRA_INTENT. Its text must end with the url
        // that the backend returned for the recorded share.
        val sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(share.url))
    }
}
