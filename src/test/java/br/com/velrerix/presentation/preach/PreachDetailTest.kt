/*
 * Drives the preach detail screen under Robolectric against a local backend that is seeded once
 * per class with five preaches. The tests cover the text, audio and download tabs, notes, sharing,
 * server errors and rotation. The helper preachDetail launches the detail from a splash screen,
 * builds the started activity, and waits until either the toolbar title or the preacher line is
 * filled, so it returns after a successful load or after an error message. Preach ids follow
 * insertion order in start: 1 has text, 2 has audio, 5 has a video and files, and 99 matches
 * nothing. Each test signs in first, and Koin is stopped after each test so its context does not
 * carry over.
 */
package br.com.velrerix.presentation.preach

import android.content.ClipboardManager
import android.util.TypedValue
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.getSystemService
import app.util.UserSession
import backend.AccountRoutes
import backend.ChurchBackend
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.activities.HomeActivity
import br.com.velrerix.domain.model.preach.Preach
import br.com.velrerix.presentation.base.activity.BaseSplashActivity
import br.com.velrerix.presentation.download.pages.download_detail.DownloadDetailActivity
import br.com.velrerix.presentation.preach.pages.preach_detail.PreachDetailActivity
import br.com.velrerix.presentation.preach.pages.preach_detail.preach_audio.PreachDetailAudioFragment
import br.com.velrerix.signIn
import br.com.velrerix.startBackend
import br.com.velrerix.waitUntil
import com.google.android.material.tabs.TabLayout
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

/** A preach's screen as the app opens it (from a list, with the preach's id), once it has loaded. */
fun preachDetail(preachId: Int): PreachDetailActivity {
    val splash = Robolectric.buildActivity(BaseSplashActivity::class.java).setup().get()
    // Drops whatever the splash started during setup, so that opened() takes the activity started
    // by the next line.
    shadowOf(splash).clearNextStartedActivities()
    PreachDetailActivity.start(splash, preachId)
    return splash.opened<PreachDetailActivity>().also { detail ->
        waitUntil {
            // Either field being filled ends the wait: the title on success, or the preacher line,
            // which also carries the server's error message as the missing-preach test shows.
            detail.requireViewById<Toolbar>(R.id.preach_detail_toolbar).title != null ||
                detail.requireViewById<TextView>(R.id.preach_detail_preacher).text.isNotEmpty()
        }
    }
}

/** The address the audio tab plays. */
fun PreachDetailActivity.audioAddress(): String? =
    supportFragmentManager.fragments.filterIsInstance<PreachDetailAudioFragment>().single().requireArguments()
        .getParcelable<Preach>("br.com.velrerix.presentation.preach.pages.preach_detail.preach_audio.preach")!!.audio

@RunWith(RobolectricTestRunner::class)
class PreachDetailTest {
    companion object {
        /**
         * Shared by every test in the class, so accounts, preaches and records added here or by
         * earlier tests persist.
         */
        lateinit var backend: ChurchBackend
        lateinit var ana: AccountRoutes.Account

        @BeforeClass
        @JvmStatic
        fun start() {
            backend = startBackend()
            ana = backend.accounts.add("ana@igreja.com", "segredo", "Ana Souza")
            val family = backend.preaches.category("Família")
            val series = backend.preaches.series("Casamento forte", categories = listOf(family))
            // The text holds an HTML tag and a newline; the screen is expected to drop the tag but
            // keep the line break.
            backend.preaches.preach(series, "A aliança", preacher = "Pra. Ester", text = "Deus fez <b>aliança</b>.\nE cumpre.")
            backend.preaches.preach(series, "O perdão", preacher = "Pr. Paulo", audio = "https://api.soundcloud.com/tracks/7/stream")
            // This preach is in another series of the same category, which is why it appears as
            // related to preach 1.
            backend.preaches.preach(backend.preaches.series("Família em oração", categories = listOf(family)), "Orar juntos")
            val missions = backend.preaches.series("Missões")
            backend.preaches.preach(missions, "Ide")
            val files = listOf(backend.downloads.file("Esboço da pregação"), backend.downloads.file("Estudo em grupo"))
            // Preach 5 carries a video and two files, yet its only tab is Downloads.
            backend.preaches.preach(missions, "Ide e fazei discípulos", video = "https://youtu.be/ide5", downloads = files)
        }

        @AfterClass
        @JvmStatic
        fun stop() = backend.shutdown()
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Returns the tab labels in order, so tests can check that only the tab for the preach's
     * content exists.
     */
    private fun PreachDetailActivity.tabs() = requireViewById<TabLayout>(R.id.preach_detail_tabs).let { tabs ->
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
    }

    @Test
    fun showsTheTextInTheSizeChosenAndCopiesItAndThePreachesOfRelatedSeries() {
        signIn(backend, ana)
        val detail = preachDetail(1)
        assertEquals(listOf("Texto"), detail.tabs())
        val related = detail.getString(R.string.preach_list_type_related_list)
        // The related row arrives in a separate load, so it is awaited rather than read at once.
        waitUntil { detail.seriesRows()[related] == listOf("Orar juntos") }
        val text = detail.requireViewById<TextView>(R.id.preach_text_content)
        assertEquals("Deus fez aliança.\nE cumpre.", text.text.toString())
        // Converts the pixel text size back to sp by dividing it by one sp in pixels at this
        // display's density.
        val size = { text.textSize / TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1f, detail.resources.displayMetrics) }
        assertEquals(16f, size())

        // Four clicks each way do not bring the size back to 16, so for some of these clicks the
        // size is held at a bound.
        repeat(4) { detail.requireViewById<View>(R.id.preach_text_increase).performClick() }
        assertEquals(20f, size())
        repeat(4) { detail.requireViewById<View>(R.id.preach_text_decrease).performClick() }
        assertEquals(14f, size())

        detail.requireViewById<View>(R.id.preach_text_copy).performClick()
        // Runs pending main-thread work so that the copy's clipboard write and toast can be read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val clip = detail.getSystemService<ClipboardManager>()!!.primaryClip!!
        assertEquals("Deus fez aliança.\nE cumpre.", clip.getItemAt(0).text)
        assertEquals(detail.getString(R.string.preach_text_copied), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun playsTheAudioWithTheMembersSoundCloudTokenKeptForAnHour() {
        signIn(backend, ana)
        // Empties the issued tokens so the list checked at the end holds only this test's tokens.
        backend.preaches.soundcloudTokens.clear()

        val first = preachDetail(2)
        assertEquals(listOf("Áudio"), first.tabs())
        assertEquals("https://api.soundcloud.com/tracks/7/stream?oauth_token=soundcloud-1-1", first.audioAddress())
        // A second open within the hour reuses the stored token instead of requesting a new one.
        assertEquals(
            "https://api.soundcloud.com/tracks/7/stream?oauth_token=soundcloud-1-1",
            preachDetail(2).audioAddress()
        )

        // Backdates the stored token time by 61 minutes, just past the hour, so the next open must
        // fetch a new token.
        UserSession.getInstance().putLong(
            "br.com.velrerix.user_soundcloud_access_update_time", System.currentTimeMillis() - 61 * 60 * 1000
        )
        assertEquals("https://api.soundcloud.com/tracks/7/stream?oauth_token=soundcloud-1-2", preachDetail(2).audioAddress())
        // Three opens issued only two tokens, which proves the second open reused the first token.
        assertEquals(listOf("soundcloud-1-1", "soundcloud-1-2"), backend.preaches.soundcloudTokens)
    }

    @Test
    fun showsTheServersMessageWhenThePreachIsMissingOrTheTokenIsRefused() {
        signIn(backend, ana)
        // No preach has id 99, so the server's message is shown in the preacher line.
        assertEquals("Pregação não encontrada.", preachDetail(99).requireViewById<TextView>(R.id.preach_detail_preacher).text)

        // Replaces the stored authorization with a value the backend refuses, so even the existing
        // preach 2 shows the refusal.
        UserSession.getInstance().putString("PREFERENCES_AUTHORIZATION_KEY", "Token expirado")
        assertEquals("Não autorizado.", preachDetail(2).requireViewById<TextView>(R.id.preach_detail_preacher).text)
    }

    @Test
    fun listsThePreachsFilesOnTheirTabAndOpensOne() {
        signIn(backend, ana)
        val detail = preachDetail(5)
        assertEquals(listOf("Downloads"), detail.tabs())
        val files = detail.requireViewById<LinearLayout>(R.id.download_list_items)
        // The files come in a later request, so the list is awaited before its rows are read.
        waitUntil { files.childCount == 2 }
        assertEquals(listOf("Esboço da pregação", "Estudo em grupo"), (0 until 2).map { (files.getChildAt(it) as TextView).text.toString() })

        files.getChildAt(1).performClick()
        assertEquals(DownloadDetailActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
    }

    @Test
    fun savesTheTextAsANoteTheBackendKeepsAndSharesThePreach() {
        signIn(backend, ana)
        val detail = preachDetail(1)
        detail.requireViewById<View>(R.id.preach_text_save_note).performClick()
        // The note is saved asynchronously, so the test waits until the backend holds it.
        waitUntil { backend.notes.of(ana).isNotEmpty() }
        assertEquals(listOf("Deus fez aliança.\nE cumpre."), backend.notes.of(ana).map { it.text })

        detail.requireViewById<View>(R.id.preach_text_share).performClick()
        // The chooser starts only after the share is registered with the backend, whose URL ends
        // the shared text.
        waitUntil { shadowOf(detail).peekNextStartedActivity() != null }
        val share = backend.home.shares.single()
        assertEquals("preaches" to 1, share.section to share.contentId)
        val sent = shadowOf(detail).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("A aliança") && sent.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(share.url))
    }

    @Test
    fun theTextsActionIsNotDoneAgainWhenThePhoneTurns() {
        signIn(backend, ana)
        val splash = Robolectric.buildActivity(BaseSplashActivity::class.java).setup().get()
        PreachDetailActivity.start(splash, 1)
        // Built through a controller rather than opened(), because recreate() is needed on it
        // later.
        val detail = Robolectric.buildActivity(PreachDetailActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
        waitUntil { detail.get().findViewById<View>(R.id.preach_text_copy) != null }
        detail.get().requireViewById<View>(R.id.preach_text_copy).performClick()

        // Each copy tells the member so: the text was copied once.
        detail.recreate()
        waitUntil { detail.get().findViewById<View>(R.id.preach_text_copy) != null }
        assertEquals(1, ShadowToast.shownToastCount())
    }

    @Test
    fun aLatestPreachOfTheHomeOpensItsDetail() {
        signIn(backend, ana)
        // Publishes a home whose latest row holds only preach 2, so exactly one row is expected.
        backend.home.publishHome("pro", mapOf("collection" to listOf(mapOf("id" to 2, "title" to "O perdão"))))
        val splash = Robolectric.buildActivity(BaseSplashActivity::class.java).setup().get()
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        val latest = home.requireViewById<LinearLayout>(R.id.home_pro_last_preaches)
        waitUntil { latest.childCount == 1 }

        latest.getChildAt(0).performClick()
        val detail = home.opened<PreachDetailActivity>()
        // The title is awaited because the detail loads the preach by its id only after it opens.
        waitUntil { detail.requireViewById<Toolbar>(R.id.preach_detail_toolbar).title == "O perdão" }
    }
}
