/*
 * Drives the events home screen against the fake backend. The screen must show the highlighted
 * event and the upcoming ones, and open the detail, full list and calendar screens from its links.
 * It must also recover from a failed load through its retry button. Three events are seeded once:
 * a highlighted one ten days ahead, one three days ahead and one that began thirty days ago. Each
 * test builds a fresh activity, and Koin is stopped after each test so the next application can
 * start it again.
 */
package br.com.velrerix.presentation.event

import backend.ChurchBackend
import br.com.velrerix.presentation.event.pages.calendar.EventCalendarActivity
import br.com.velrerix.presentation.event.pages.detail.EventDetailActivity
import br.com.velrerix.presentation.event.pages.home.EventHomeActivity
import br.com.velrerix.presentation.event.pages.list.EventListActivity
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
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EventHomeTest {
    companion object {
        lateinit var backend: ChurchBackend

        @BeforeClass
        @JvmStatic
        fun start() {
            backend = startBackend()
            backend.event(1, "Conferência de Jovens", 10, highlighted = true)
            backend.event(2, "Culto de Santa Ceia", 3)
            backend.event(3, "Retiro de Carnaval", -30)
        }

        @AfterClass
        @JvmStatic
        fun stop() = backend.shutdown()
    }

    @After
    fun tearDown() = stopKoin()

    private fun home() = Robolectric.buildActivity(EventHomeActivity::class.java).setup().get()

    @Test
    fun showsTheHighlightedAndTheNextEventsAndOpensThem() {
        val home = home()
        // Shown among the highlighted events and the next ones, which come by two requests.
        waitUntil { home.shownTexts().count { it == "Conferência de Jovens" } == 2 }

        val texts = home.shownTexts()
        assertTrue("Culto de Santa Ceia" in texts)
        // The event dated thirty days back must not appear among the next events.
        assertFalse("Retiro de Carnaval" in texts)

        home.click("Culto de Santa Ceia")
        // Each click only records the intent it starts. nextStartedActivity takes the next
        // recorded intent off Robolectric's queue, so each assertion checks the intent of the
        // click just before it.
        assertEquals(EventDetailActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        home.click("Ver todos")
        assertEquals(EventListActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        home.click("Agenda")
        assertEquals(EventCalendarActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun showsTheErrorAndLoadsAgainOnRetry() {
        // The flag makes the fake event routes fail, so the first load ends in the retry button
        // instead of events. The backend is shared by the whole class, so the flag is set back
        // before the retry.
        backend.events.unavailable = true
        val home = home()
        waitUntil { "Tentar novamente" in home.shownTexts() }
        assertFalse("Culto de Santa Ceia" in home.shownTexts())

        backend.events.unavailable = false
        home.click("Tentar novamente")

        waitUntil { "Culto de Santa Ceia" in home.shownTexts() }
        assertTrue("Tentar novamente" !in home.shownTexts())
    }
}
