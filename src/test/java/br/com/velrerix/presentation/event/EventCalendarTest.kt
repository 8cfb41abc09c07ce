/*
 * Checks the event calendar under Robolectric against a backend seeded once in start, with events
 * placed relative to 09:00 on the first day of the current month. One event falls before the month
 * and one is not on the agenda, and the list should leave both out. Twelve agenda events fill two
 * pages: the first shows 10, and scrolling loads the remaining 2. A failing backend should show a
 * retry button, and using it reloads the first page.
 */
package br.com.velrerix.presentation.event

import androidx.recyclerview.widget.RecyclerView
import backend.ChurchBackend
import backend.EventRoutes
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.event.pages.calendar.EventCalendarActivity
import br.com.velrerix.presentation.event.pages.calendar.EventCalendarAdapter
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
import java.time.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class EventCalendarTest {
    companion object {
        lateinit var backend: ChurchBackend
        /**
         * Seconds and nanoseconds are zeroed so every seeded date is built from the same fixed
         * time of day.
         */
        private val monthStart = LocalDateTime.now().withDayOfMonth(1).withHour(9).withMinute(0).withSecond(0).withNano(0)

        @BeforeClass
        @JvmStatic
        fun start() {
            backend = startBackend()
            // Three days before the month starts, so outside the listed range.
            backend.events.add(EventRoutes.Event(100, "Culto do mês passado", monthStart.minusDays(3), monthStart.minusDays(3)))
            (1..12).forEach { backend.events.add(EventRoutes.Event(100 + it, "Reunião $it", monthStart.plusDays(it.toLong()), monthStart.plusDays(it.toLong()))) }
            // On day 3 like Reunião 2, but marked as not on the agenda.
            backend.events.add(EventRoutes.Event(120, "Culto sem agenda", monthStart.plusDays(2), monthStart.plusDays(2), agenda = false))
        }

        @AfterClass
        @JvmStatic
        fun stop() = backend.shutdown()
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun listsTheAgendaFromTheMonthOnAndLoadsTheNextPageOnScroll() {
        val calendar = Robolectric.buildActivity(EventCalendarActivity::class.java).setup().get()
        val list = calendar.find<RecyclerView>(R.id.event_calendar_list)
        val adapter = list.adapter as EventCalendarAdapter
        waitUntil { adapter.getTotalItemCount() == 10 }
        assertFalse("Culto do mês passado" in calendar.shownTexts())
        assertFalse("Culto sem agenda" in calendar.shownTexts())

        // Scrolling well past the end of the list should trigger the load of the second page.
        list.scrollBy(0, 10_000)

        waitUntil { adapter.getTotalItemCount() == 12 }
    }

    @Test
    fun offersToTryAgainWhenTheListFails() {
        // The flag is reset before the retry; if the test fails before that line, it stays set for
        // later tests in the class.
        backend.events.unavailable = true
        val calendar = Robolectric.buildActivity(EventCalendarActivity::class.java).setup().get()
        waitUntil { "Tentar novamente" in calendar.shownTexts() }

        backend.events.unavailable = false
        calendar.click("Tentar novamente")

        waitUntil { "Reunião 1" in calendar.shownTexts() }
        assertTrue("Tentar novamente" !in calendar.shownTexts())
        // After the retry the list is back to its first page of 10.
        assertEquals(10, (calendar.find<RecyclerView>(R.id.event_calendar_list).adapter as EventCalendarAdapter).getTotalItemCount())
    }
}
