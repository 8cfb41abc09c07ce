/*
 * Drives the live transmission screens under Robolectric against a ChurchBackend started once for
 * the class: the live home inside HomeActivity, and LiveDetailActivity with its reaction, prayer,
 * acceptance and donation dialogs. Each test starts with the lives data cleared, the lives service
 * available and the first account signed in, and ends by stopping Koin. Screens are reached as the
 * app reaches them: lives fires the LIVES shortcut from a plain activity and builds HomeActivity
 * from the intent it started, and openChannel does the same with a clicked channel row. Assertions
 * read the visible text by walking the view tree with texts, and poll with waitUntil until
 * asynchronous loads land.
 */
package br.com.velrerix.presentation.live

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.UserSession
import backend.ChurchBackend
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.activities.HomeActivity
import br.com.velrerix.domain.model.home.menu.MenuActionType
import br.com.velrerix.presentation.live.detail.LiveDetailActivity
import br.com.velrerix.presentation.youtube.YouTubeActivity
import br.com.velrerix.signIn
import br.com.velrerix.startBackend
import br.com.velrerix.waitUntil
import m7.MenuAction
import org.junit.After
import org.junit.AfterClass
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
import org.robolectric.shadows.ShadowToast
import y8.ShortcutLauncher

@RunWith(RobolectricTestRunner::class)
class LivesTest {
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

    @Before
    fun setUp() {
        // Channels, transmissions, reactions and acceptances are emptied before each test;
        // donation data is not, so the donation test clears its own.
        backend.lives.channels.clear()
        backend.lives.transmissions.clear()
        backend.lives.reactions.clear()
        backend.lives.acceptedJesus.clear()
        backend.lives.unavailable = false
        // Accounts outlive each test in the shared backend, so Ana is created only when no account
        // exists yet; later tests reuse the first account.
        signIn(backend, backend.accounts.accounts.firstOrNull() ?: backend.accounts.add("ana@igreja.com", "segredo", "Ana Souza"))
    }

    @After
    fun tearDown() = stopKoin()

    /** The live home as the home's LIVES shortcut opens it. */
    private fun lives(): HomeActivity {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The shortcut starts its screen from activity, and the intent it started is read back
        // from the activity's shadow.
        ShortcutLauncher().launch(MenuAction(MenuActionType.LIVES), activity)
        return Robolectric.buildActivity(HomeActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
    }

    /** Opens the [position]th channel of the live home. */
    private fun HomeActivity.openChannel(position: Int): LiveDetailActivity {
        item(R.id.live_home_channels, position).performClick()
        // Clicking a channel row makes the home start LiveDetailActivity; building it from that
        // intent carries the chosen channel's extras.
        return Robolectric.buildActivity(LiveDetailActivity::class.java, shadowOf(this).nextStartedActivity).setup().get()
    }

    private fun Activity.item(list: Int, position: Int): View =
        requireViewById<RecyclerView>(list).findViewHolderForAdapterPosition(position)!!.itemView

    private fun texts(view: View): List<String> = when {
        // Views that are not shown give no text, nor do their children, so text in a hidden dialog
        // or a GONE view never counts; the depth-first walk yields text in layout order.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Checks for a substring, so shows("Que alegria!") also matches the longer confirmation
     * message.
     */
    private fun Activity.shows(text: String) = texts(window.decorView).any { text in it }

    @Test
    fun memberWatchesAChannelOnNowAndReacts() {
        val culto = backend.lives.addChannel("Culto")
        backend.lives.addChannel("Rádio")
        val live = backend.lives.transmit(culto, "Culto de domingo", "https://www.youtube.com/watch?v=abc123")
        // A past transmission, with live set to false; the home is known to have loaded its past
        // list once Vigília shows.
        backend.lives.transmit(culto, "Vigília", "https://youtu.be/past1", live = false, startDate = "2026-12-01")
        val amen = backend.lives.addReaction("Amém")
        backend.lives.addReaction("Glória")

        val home = lives()
        waitUntil { home.shows("Vigília") }
        // Each channel row gives its name and then its status: Culto has a transmission on now,
        // and Rádio has none, so it reads Fora do ar.
        assertEquals(listOf("Culto", "Ao vivo agora", "Rádio", "Fora do ar"), texts(home.requireViewById(R.id.live_home_channels)))
        home.item(R.id.live_home_transmissions, 0).performClick()
        // Tapping a transmission row starts YouTubeActivity.
        assertEquals(YouTubeActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        val detail = home.openChannel(0)
        waitUntil { detail.shows("Culto de domingo") }
        // Each reaction row gives its name and then its count, both 0 before any tap.
        assertEquals(listOf("Amém", "0", "Glória", "0"), texts(detail.requireViewById(R.id.live_detail_reactions)))
        detail.item(R.id.live_detail_reactions, 0).performClick()
        waitUntil { texts(detail.requireViewById(R.id.live_detail_reactions)) == listOf("Amém", "1", "Glória", "0") }
        // counts is keyed by transmission id and maps each reaction to its total, so a single tap
        // on Amém yields one entry with 1.
        assertEquals(mapOf(amen to 1), backend.lives.counts[live.id])
    }

    @Test
    fun theEndOfThePastTransmissionsBringsTheNextPage() {
        val culto = backend.lives.addChannel("Culto")
        (1..12).forEach { backend.lives.transmit(culto, "Culto $it", "https://youtu.be/v$it", live = false) }

        val home = lives()
        val list = home.requireViewById<RecyclerView>(R.id.live_home_transmissions)
        // The first page holds 10 transmissions; scrolling to the last of them fetches the next
        // page, bringing the total to 12. Scrolling to the end again and draining the main looper
        // shows that no further page is appended.
        waitUntil { list.adapter?.itemCount == 10 }
        list.scrollToPosition(9)
        waitUntil { list.adapter?.itemCount == 12 }
        list.scrollToPosition(11)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(12, list.adapter?.itemCount)
    }

    @Test
    fun theLiveHomeShowsTheServersMessageUntilRetried() {
        backend.lives.addChannel("Culto")
        // With the lives service marked unavailable, the home shows the server's message; once a
        // retry succeeds, the retry control must be GONE.
        backend.lives.unavailable = true

        val home = lives()
        waitUntil { home.shows("Transmissões indisponíveis.") }
        backend.lives.unavailable = false
        home.requireViewById<View>(R.id.live_home_retry).performClick()
        // Fora do ar appears as Culto's status once the reload succeeds.
        waitUntil { home.shows("Fora do ar") }
        assertEquals(View.GONE, home.requireViewById<View>(R.id.live_home_retry).visibility)
    }

    @Test
    fun theDetailTellsAChannelOffAnEndedTransmissionAndARefusedReaction() {
        val culto = backend.lives.addChannel("Culto")
        backend.lives.addChannel("Rádio")
        backend.lives.transmit(culto, "Culto de domingo", "https://www.youtube.com/watch?v=abc123")
        backend.lives.addReaction("Amém")
        val home = lives()
        waitUntil { home.shows("Ao vivo agora") }

        // Rádio, at position 1, has no transmission; the message is asserted without waiting, so
        // it must already be shown when the activity's setup returns.
        assertTrue(home.openChannel(1).shows("Este canal não está transmitindo agora."))

        val detail = home.openChannel(0)
        waitUntil { detail.shows("Culto de domingo") }
        // Replaces the stored authorization with a token the backend does not accept, so the next
        // reaction request is refused.
        UserSession.getInstance().putString("PREFERENCES_AUTHORIZATION_KEY", "Token expired")
        detail.item(R.id.live_detail_reactions, 0).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Não foi possível enviar sua reação." }
        // After the refusal, the reaction's count still reads 0.
        assertEquals(listOf("Amém", "0"), texts(detail.requireViewById(R.id.live_detail_reactions)))

        // Clearing the transmissions before reopening channel 0 leaves the detail with no
        // transmission to find.
        backend.lives.transmissions.clear()
        val ended = home.openChannel(0)
        waitUntil { ended.shows("Transmissão não encontrada.") }
    }

    /** The transmission on now of a channel, as the live home opens it. */
    private fun watching(): Pair<LiveDetailActivity, Long> {
        val culto = backend.lives.addChannel("Culto")
        val live = backend.lives.transmit(culto, "Culto de domingo", "https://www.youtube.com/watch?v=abc123")
        val home = lives()
        waitUntil { home.shows("Ao vivo agora") }
        // Waits for the transmission's title before returning, so callers can tap the detail's
        // buttons at once, and pairs the detail with the transmission's id.
        return home.openChannel(0).also { detail -> waitUntil { detail.shows("Culto de domingo") } } to live.id
    }

    @Test
    fun duringALiveMemberTellsOfAcceptingJesusAndAsksForPrayer() {
        val (detail, liveId) = watching()
        // The first account is the one that setUp signed in.
        val ana = backend.accounts.accounts.first()

        detail.requireViewById<View>(R.id.live_detail_accept_jesus).performClick()
        waitUntil { detail.shows("Confirmo que aceitei Jesus hoje") }
        detail.requireViewById<View>(R.id.live_accept_jesus_confirm).performClick()
        waitUntil { detail.shows("Que alegria! A igreja vai entrar em contato com você.") }
        // acceptedJesus maps a transmission id to the set of accounts that confirmed, so one
        // confirmation gives Ana's id alone.
        assertEquals(setOf(ana.id), backend.lives.acceptedJesus[liveId])

        detail.requireViewById<View>(R.id.live_detail_ask_prayer).performClick()
        waitUntil { detail.shows("Enviar") }
        detail.requireViewById<EditText>(R.id.live_ask_prayer_text).setText("Pela saúde da minha mãe")
        detail.requireViewById<View>(R.id.live_ask_prayer_send).performClick()
        waitUntil { detail.shows("Recebemos o seu pedido. Estaremos orando por você.") }
        // Prayer requests are not cleared in this class, so only Ana's are compared.
        assertEquals(listOf("Pela saúde da minha mãe"), backend.news.prayerRequests.filter { it.accountId == ana.id }.map { it.text })
    }

    @Test
    fun acceptingJesusTwiceAndAnEmptyPrayerAreRefused() {
        val (detail, _) = watching()
        detail.requireViewById<View>(R.id.live_detail_accept_jesus).performClick()
        waitUntil { detail.shows("Confirmo que aceitei Jesus hoje") }
        detail.requireViewById<View>(R.id.live_accept_jesus_confirm).performClick()
        waitUntil { detail.shows("Que alegria!") }
        detail.requireViewById<View>(R.id.live_detail_accept_jesus).performClick()
        // Waits for the confirm button to be enabled, that is, for the reopened dialog to be ready
        // before the second confirmation.
        waitUntil { detail.requireViewById<View>(R.id.live_accept_jesus_confirm).isEnabled }
        detail.requireViewById<View>(R.id.live_accept_jesus_confirm).performClick()
        waitUntil { detail.shows("Você já nos contou sua decisão nesta transmissão.") }

        detail.requireViewById<View>(R.id.live_detail_ask_prayer).performClick()
        waitUntil { detail.shows("Enviar") }
        // Sending without typing any text is refused with the empty request message.
        detail.requireViewById<View>(R.id.live_ask_prayer_send).performClick()
        waitUntil { detail.shows(detail.getString(R.string.prayer_request_empty)) }
    }

    @Test
    fun duringALiveMemberDonatesToAChosenTypeUntilTheServerRefuses() {
        backend.donations.types.clear()
        backend.donations.payments.clear()
        backend.donations.addType("Dízimo", minValue = 10.0)
        backend.donations.addType("Missões", minValue = 5.0)
        val (detail, _) = watching()
        detail.requireViewById<View>(R.id.live_detail_donate).performClick()
        waitUntil { detail.findViewById<RecyclerView>(R.id.live_donation_types)?.adapter?.itemCount == 2 }
        val types = detail.requireViewById<RecyclerView>(R.id.live_donation_types)
        // Measures and lays out the list by hand so that RecyclerView creates its child views,
        // which texts and getChildAt need.
        types.measure(0, 0)
        types.layout(0, 0, 1000, 4000)
        // The formatted amount contains a non-breaking space, which is turned into a plain space
        // before comparing.
        assertTrue(texts(types).any { it.replace('\u00a0', ' ') == "A partir de R$ 5,00" })

        // Child 1 is Missões, the second type added.
        types.getChildAt(1).performClick()
        waitUntil { detail.findViewById<View>(R.id.value_edit_text) != null }
        detail.requireViewById<EditText>(R.id.value_edit_text).setText("50")
        detail.requireViewById<View>(R.id.donation_value_btn_next).performClick()
        waitUntil { detail.findViewById<View>(R.id.payment_core_rbt_billet) != null }
        detail.requireViewById<View>(R.id.payment_core_rbt_billet).performClick()
        detail.requireViewById<View>(R.id.payment_core_btn_pay).performClick()
        waitUntil { backend.donations.payments.isNotEmpty() }
        // Exactly one payment is recorded, for Missões at 50.0, the amount typed.
        assertEquals("Missões" to 50.0, backend.donations.payments.single().let { it.type.name to it.value })

        // With the authorization replaced by one the backend refuses, opening the donation again
        // ends in the server's Não autorizado message.
        UserSession.getInstance().putString("PREFERENCES_AUTHORIZATION_KEY", "Token expired")
        detail.requireViewById<View>(R.id.live_detail_donate).performClick()
        waitUntil { detail.shows("Não autorizado.") }
    }
}
