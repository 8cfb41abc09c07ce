/*
 * Covers preach search: a query lists matching series, the filter screen narrows them by media
 * option or category, chips show the active filters and remove them, and recent queries are kept.
 * The filter screen is a separate activity. After a filter is applied, the search controller is
 * paused and resumed so that the search screen picks up the choice as it would on returning to the
 * foreground. Results are read through seriesRows under the search list's title.
 */
package br.com.velrerix.presentation.preach

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import backend.ChurchBackend
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.preach.pages.filter.PreachFilterActivity
import br.com.velrerix.presentation.preach.pages.search.PreachSearchActivity
import br.com.velrerix.signIn
import br.com.velrerix.startBackend
import br.com.velrerix.waitUntil
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PreachSearchTest {
    companion object {
        lateinit var backend: ChurchBackend

        @BeforeClass
        @JvmStatic
        fun start() {
            backend = startBackend()
            val preaches = backend.preaches
            val family = preaches.category("Família")
            preaches.category("Missões")
            preaches.preach(preaches.series("Casamento forte", categories = listOf(family)), "A aliança", text = "Texto")
            preaches.preach(preaches.series("Casamento e finanças"), "Dízimo", audio = "https://api.soundcloud.com/tracks/1/stream")
            preaches.preach(preaches.series("Oração"), "Pai nosso", audio = "https://api.soundcloud.com/tracks/2/stream")
        }

        @AfterClass
        @JvmStatic
        fun stop() = backend.shutdown()
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * The title of the search results list, which is the key seriesRows gives that list.
     */
    private val results = RuntimeEnvironment.getApplication().getString(R.string.preach_list_type_search)

    /**
     * Defaults to the active filter chips; the history row uses the same chip type under another
     * id.
     */
    private fun PreachSearchActivity.chips(id: Int = R.id.preach_search_filters) =
        requireViewById<ChipGroup>(id).let { group -> (0 until group.childCount).map { group.getChildAt(it) as Chip } }

    /**
     * Options and categories are checkboxes in two groups; single() fails if the label is missing
     * or appears in both.
     */
    private fun PreachFilterActivity.check(label: String) {
        listOf(R.id.preach_filter_options, R.id.preach_filter_categories).map { requireViewById<LinearLayout>(it) }
            .flatMap { group -> (0 until group.childCount).map { group.getChildAt(it) as CheckBox } }
            .single { it.text == label }.performClick()
    }

    @Test
    fun searchesTheSeriesNarrowedByTheChosenFilters() {
        // This class keeps no shared account, so the account is created and signed in here.
        backend.accounts.add("ana@igreja.com", "segredo", "Ana Souza").also { signIn(backend, it) }
        val home = preachHome()
        home.requireViewById<View>(R.id.preach_home_search).performClick()
        val controller = Robolectric.buildActivity(PreachSearchActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        val search = controller.get()

        search.requireViewById<EditText>(R.id.preach_search_query).setText("casamento")
        search.requireViewById<View>(R.id.preach_search_button).performClick()
        // Both series whose titles contain "casamento" are listed, in this order.
        waitUntil { search.seriesRows()[results] == listOf("Casamento forte", "Casamento e finanças") }

        search.requireViewById<View>(R.id.preach_search_filter).performClick()
        val filter = search.opened<PreachFilterActivity>()
        waitUntil { filter.requireViewById<LinearLayout>(R.id.preach_filter_categories).childCount == 1 }
        // "Áudio" keeps only the series whose preach has an audio address.
        filter.check("Áudio")
        filter.requireViewById<View>(R.id.preach_filter_apply).performClick()
        // Pausing and resuming mimics returning from the filter screen, which is when the search
        // screen reads the applied filter.
        controller.pause().resume()
        waitUntil { search.seriesRows()[results] == listOf("Casamento e finanças") }
        assertEquals(listOf("Áudio"), search.chips().map { it.text })

        search.requireViewById<View>(R.id.preach_search_filter).performClick()
        search.opened<PreachFilterActivity>().apply {
            waitUntil { requireViewById<LinearLayout>(R.id.preach_filter_categories).childCount == 1 }
            // Clicking "Áudio" again unchecks it, so only "Família" stays selected.
            check("Áudio")
            check("Família")
            requireViewById<View>(R.id.preach_filter_apply).performClick()
        }
        controller.pause().resume()
        waitUntil { search.seriesRows()[results] == listOf("Casamento forte") }
        assertEquals(listOf("Família"), search.chips().map { it.text })

        // Closing the last chip removes the filter and reruns the search without narrowing.
        search.chips().single().performCloseIconClick()
        waitUntil { search.seriesRows()[results] == listOf("Casamento forte", "Casamento e finanças") && search.chips().isEmpty() }
    }

    @Test
    fun keepsTheLatestSearchesToSearchAgain() {
        val first = preachHome().let { home ->
            home.requireViewById<View>(R.id.preach_home_search).performClick()
            home.opened<PreachSearchActivity>()
        }
        // "oração" is searched twice but kept once in the history.
        listOf("oração", "casamento", "oração").forEach { words ->
            first.requireViewById<EditText>(R.id.preach_search_query).setText(words)
            first.requireViewById<View>(R.id.preach_search_button).performClick()
        }
        waitUntil { first.chips(R.id.preach_search_history).map { it.text } == listOf("oração", "casamento") }

        // A new search screen still lists the earlier queries, so the history outlives the
        // activity.
        val again = preachHome().let { home ->
            home.requireViewById<View>(R.id.preach_home_search).performClick()
            home.opened<PreachSearchActivity>()
        }
        waitUntil { again.chips(R.id.preach_search_history).size == 2 }
        // Index 1 is "casamento", and clicking it runs that search again.
        again.chips(R.id.preach_search_history)[1].performClick()
        waitUntil { again.seriesRows()[results] == listOf("Casamento forte", "Casamento e finanças") }
    }
}
