/*
 * Checks that the event list narrows to the events that match the filters chosen on the filter
 * screen. Four events are seeded once for the class, with categories and ticket prices. The test
 * waits until the full list is shown. It then opens the filter screen from the intent the list
 * started, picks a price filter and a category, and applies them. Finally it pauses and resumes
 * the list, after which only the matching event may remain.
 */
package br.com.velrerix.presentation.event

import androidx.recyclerview.widget.RecyclerView
import backend.ChurchBackend
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.event.adapters.EventAdapter
import br.com.velrerix.presentation.event.pages.filter.EventListFilterActivity
import br.com.velrerix.presentation.event.pages.list.EventListActivity
import br.com.velrerix.startBackend
import br.com.velrerix.waitUntil
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EventFilterTest {
    companion object {
        lateinit var backend: ChurchBackend
        private val titles = listOf("Encontro de Casais", "Culto Jovem", "Congresso de Louvor", "Vigília")

        @BeforeClass
        @JvmStatic
        fun start() {
            backend = startBackend()
            backend.events.categories[1] = "Jovens"
            backend.events.categories[2] = "Famílias"
            // Events 1 and 3 carry paid ticket types (80.0 and 50.0), event 2 has only a free one
            // and event 4 has none. Categories 1 and 2 are named just above, so the filter screen
            // can offer them.
            backend.event(1, titles[0], 5, category = 2) { backend.events.addTicketType(this, "Casal", 80.0, 10) }
            backend.event(2, titles[1], 6, category = 1) { backend.events.addTicketType(this, "Entrada", 0.0, null) }
            backend.event(3, titles[2], 7, category = 1) { backend.events.addTicketType(this, "Inteira", 50.0, 10) }
            backend.event(4, titles[3], 8, category = 2)
        }

        @AfterClass
        @JvmStatic
        fun stop() = backend.shutdown()
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun listsOnlyTheEventsOfTheChosenFilters() {
        val page = Robolectric.buildActivity(EventListActivity::class.java).setup()
        // This is a lambda, so every call reads the adapter's items again and sees what the latest
        // load put there.
        val listed = { (page.get().find<RecyclerView>(R.id.event_list_recycler).adapter as EventAdapter).items.map { it.title } }
        waitUntil { listed() == titles }

        page.get().click("Filtrar")
        val filter = Robolectric.buildActivity(EventListFilterActivity::class.java, shadowOf(page.get()).nextStartedActivity).setup().get()
        waitUntil { "Jovens" in filter.shownTexts() }
        filter.click("Pagos")
        filter.click("Jovens")
        filter.click("Aplicar")
        page.pause().resume()

        // Of the two "Jovens" events (category 1), only event 3 has a paid ticket type, so "Pagos"
        // plus "Jovens" leaves titles[2] alone.
        waitUntil { listed() == listOf(titles[2]) }
    }
}
