/*
 * Checks the event detail screen opened from a link under Robolectric against a backend seeded
 * once in start, with one account, an event with open inscriptions (5) and one with closed
 * inscriptions (6). detail builds the screen from a VIEW intent carrying the id and returns once
 * the buy button text shows. The tests cover buying while signed in and open, refusals when signed
 * out or closed, the calendar, email and map intents, and the two purchase results that either
 * reload the screen or open the ticket list.
 */
package br.com.velrerix.presentation.event

import android.content.Intent
import android.net.Uri
import android.provider.CalendarContract
import backend.ChurchBackend
import br.com.velrerix.presentation.event.pages.detail.EventDetailActivity
import br.com.velrerix.presentation.event.pages.ticket_purchase.EventTicketPurchaseActivity
import br.com.velrerix.presentation.event.pages.transaction_list.EventTransactionListActivity
import br.com.velrerix.signIn
import br.com.velrerix.startBackend
import br.com.velrerix.waitUntil
import com.google.firebase.analytics.FirebaseAnalytics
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
class EventDetailTest {
    companion object {
        lateinit var backend: ChurchBackend

        @BeforeClass
        @JvmStatic
        fun start() {
            backend = startBackend()
            backend.accounts.add("ana@igreja.com", "segredo", "Ana Souza")
            backend.event(5, "Congresso de Missões", 20)
            // Event 6 has closed inscriptions, which the refusal test depends on.
            backend.event(6, "Seminário de Líderes", 25, status = "closed")
        }

        @AfterClass
        @JvmStatic
        fun stop() = backend.shutdown()
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * The id travels as a query parameter of the link, as it would from outside the app.
     */
    private fun detail(id: Int) = Robolectric.buildActivity(
        EventDetailActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("velrerix://event?id=$id"))
    ).setup().get().also { waitUntil { "Comprar ingresso" in it.shownTexts() } }

    private fun EventDetailActivity.startedAction() = shadowOf(this).nextStartedActivity?.action

    @Test
    fun opensFromItsLinkAndBuysWhileInscriptionsAreOpen() {
        signIn(backend, backend.accounts.accounts[0])
        val detail = detail(5)
        assertTrue("Rua das Flores, 10" !in detail.shownTexts() && "Templo central" in detail.shownTexts())
        // The last analytics event logged is the screen view, carrying the event id 5 as its
        // content id.
        val screenView = FirebaseAnalytics.getInstance(detail).events.last()
        assertEquals(FirebaseAnalytics.Event.SCREEN_VIEW to 5, screenView.first to screenView.second.getInt(FirebaseAnalytics.Param.CONTENT_ID))

        detail.click("Comprar ingresso")

        // While signed in with open inscriptions, the click starts the ticket purchase screen.
        assertEquals(EventTicketPurchaseActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
    }

    @Test
    fun refusesToBuyLoggedOutOrWithClosedInscriptions() {
        val loggedOut = detail(5)
        loggedOut.click("Comprar ingresso")
        waitUntil { "Entre na sua conta para comprar ingressos." in loggedOut.shownTexts() }

        signIn(backend, backend.accounts.accounts[0])
        val closed = detail(6)
        closed.click("Comprar ingresso")
        waitUntil { "As inscrições deste evento não estão abertas." in closed.shownTexts() }
        // With inscriptions closed, the click only shows the message and starts nothing.
        assertEquals(null, shadowOf(closed).nextStartedActivity)
    }

    @Test
    fun addsToTheCalendarWritesAnEmailAndReportsAMissingMapsApp() {
        val detail = detail(5)

        detail.click("Adicionar à agenda")
        val calendar = shadowOf(detail).nextStartedActivity
        // The calendar intent inserts an event carrying the event's name as its title.
        assertEquals(Intent.ACTION_INSERT to "Congresso de Missões", calendar.action to calendar.getStringExtra(CalendarContract.Events.TITLE))
        detail.click("Enviar e-mail")
        assertEquals(Intent.ACTION_SENDTO to Uri.parse("mailto:eventos@igreja.com"), shadowOf(detail).nextStartedActivity.let { it.action to it.data })
        // From here Robolectric refuses intents that no activity resolves, so with no maps app the
        // map click ends in the error toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        detail.click("Ver no mapa")
        assertEquals(RuntimeEnvironment.getApplication().getString(br.com.cadena.smartradio.radiodeuseamorsaopaulo.R.string.event_detail_open_map_error_message), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun afterAPurchaseOpensMyTicketsAndOtherwiseReloads() {
        signIn(backend, backend.accounts.accounts[0])
        val detail = detail(5)
        detail.click("Comprar ingresso")
        // The purchase is started for a result, and its intent is kept so results can be delivered
        // back to the detail.
        val purchase = shadowOf(detail).nextStartedActivityForResult.intent
        // Closing inscriptions on the backend shows up only after a reload, which is how the test
        // tells that result 99 reloaded the screen.
        backend.events.events.first { it.id == 5 }.inscriptionStatus = "closed"

        // Result code 99 makes the detail load again, and the buy button now reports closed
        // inscriptions.
        shadowOf(detail).receiveResult(purchase, 99, null)
        waitUntil { "Comprar ingresso" in detail.shownTexts() }
        detail.click("Comprar ingresso")
        waitUntil { "As inscrições deste evento não estão abertas." in detail.shownTexts() }

        // Result code 98 finishes the detail and opens the transaction list.
        shadowOf(detail).receiveResult(purchase, 98, null)
        assertTrue(detail.isFinishing)
        assertEquals(EventTransactionListActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
        // Reopens event 5 so other tests in the class find its inscriptions open.
        backend.events.events.first { it.id == 5 }.inscriptionStatus = "open"
    }
}
