/*
 * Robolectric tests cover the preach home, its rotation, error retry, and the path into a series
 * and then one preach. The top-level helpers open the home the way the app's start does. They also
 * read each visible list fragment into a map from list title to the item titles its adapter holds,
 * and build whatever activity was last started. The companion seeds two categories, two series
 * (one highlighted), three preaches and a play record for the member. Loads are asynchronous, so
 * each test polls with `waitUntil` before it asserts.
 */
package br.com.velrerix.presentation.preach

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.AccountRoutes
import backend.ChurchBackend
import backend.PreachRoutes
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.base.activity.BaseSplashActivity
import br.com.velrerix.presentation.preach.fragments.PreachItemAdapter
import br.com.velrerix.presentation.preach.fragments.preach_list.PreachListFragment
import br.com.velrerix.presentation.preach.fragments.preach_series_highlighted_list.PreachSeriesHighlightedListFragment
import br.com.velrerix.presentation.preach.fragments.preach_series_list.PreachSeriesListFragment
import br.com.velrerix.presentation.preach.pages.preach_detail.PreachDetailActivity
import br.com.velrerix.presentation.preach.pages.preach_home.PreachHomeActivity
import br.com.velrerix.presentation.preach.pages.preach_home.PreachHomeFragment
import br.com.velrerix.presentation.preach.pages.preach_series_detail.PreachSeriesDetailActivity
import br.com.velrerix.signIn
import br.com.velrerix.startBackend
import br.com.velrerix.waitUntil
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/** The titles a list shows, by the list's title. */
fun FragmentActivity.seriesRows(): Map<String, List<String>> =
    (supportFragmentManager.fragments + supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments })
        .filter { it is PreachSeriesListFragment || it is PreachListFragment || it is PreachSeriesHighlightedListFragment }
        .filter { it.view?.visibility == View.VISIBLE }
        .associate { fragment ->
            val titles = listOf(R.id.preach_series_list_title, R.id.preach_list_title)
                .firstNotNullOfOrNull { fragment.view!!.findViewById<android.widget.TextView>(it) }?.text?.toString() ?: "highlighted"
            // Each list fragment type uses a different recycler id, so the first id found in the
            // fragment's view is used. `firstNotNullOf` throws if none of the ids is found.
            val recycler = listOf(R.id.preach_series_list_recycler, R.id.preach_list_recycler, R.id.preach_series_highlighted_recycler)
                .firstNotNullOf { fragment.view!!.findViewById<RecyclerView>(it) }
            // An item becomes its title when it is a series or a preach, and the first element's
            // title when it is a pair. `associate` keeps the last of any two lists that share a
            // title.
            titles to (recycler.adapter as PreachItemAdapter<*>).items.map { item ->
                when (item) {
                    is preach.PreachSeries -> item.title
                    is br.com.velrerix.domain.model.preach.Preach -> item.title
                    else -> (item as Pair<*, *>).first.let { (it as br.com.velrerix.domain.model.preach.Preach).title }
                }
            }
        }

/** The preach home as the launcher opens it, from the app's start. */
fun preachHome(): PreachHomeActivity = preachHomeController().get()

/** The same, with its controller, to turn the screen. */
fun preachHomeController(): ActivityController<PreachHomeActivity> {
    // The splash is built and set up first, and anything it started is cleared. The home is then
    // built from the intent that `PreachHomeActivity.start` sends, so it gets the same extras it
    // would get from the app.
    val splash = Robolectric.buildActivity(BaseSplashActivity::class.java).setup().get()
    shadowOf(splash).clearNextStartedActivities()
    PreachHomeActivity.start(splash)
    return Robolectric.buildActivity(PreachHomeActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
}

/** The screen an activity started, built and shown. */
inline fun <reified T : FragmentActivity> FragmentActivity.opened(): T =
    Robolectric.buildActivity(T::class.java, shadowOf(this).nextStartedActivity).setup().get()

@RunWith(RobolectricTestRunner::class)
class PreachHomeTest {
    companion object {
        lateinit var backend: ChurchBackend
        lateinit var ana: AccountRoutes.Account

        @BeforeClass
        @JvmStatic
        fun start() {
            backend = startBackend()
            ana = backend.accounts.add("ana@igreja.com", "segredo", "Ana Souza")
            val preaches = backend.preaches
            // "Família" gets the marriage series. "Sem séries" has no series at all and is not
            // expected among the rows.
            val family = preaches.category("Família")
            preaches.category("Sem séries")
            val faith = preaches.series("Fé em ação", highlighted = true)
            preaches.preach(faith, "Andar por fé", preacher = "Pr. Paulo")
            val marriage = preaches.series("Casamento forte", "Uma série sobre o lar", categories = listOf(family))
            val covenant = preaches.preach(marriage, "A aliança", preacher = "Pra. Ester")
            preaches.preach(marriage, "O perdão no lar", preacher = "Pr. Paulo")
            // The member's play of "A aliança" is what puts its series under recently played.
            preaches.plays += PreachRoutes.Play(ana.id, covenant.id, "audio", 600, 120, 1)
        }

        @AfterClass
        @JvmStatic
        fun stop() = backend.shutdown()
    }

    @After
    fun tearDown() = stopKoin()

    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)


    // This returns the visibility of the loading view and the error view, in that order. `GONE,
    // GONE` means the content has loaded.
    private fun PreachHomeActivity.state(): List<Int> {
        val fragment = supportFragmentManager.fragments.single() as PreachHomeFragment
        return listOf(R.id.preach_home_loading, R.id.preach_home_error).map { fragment.requireView().requireViewById<View>(it).visibility }
    }

    @Test
    fun showsTheSectionsAndTheSeriesOfEachCategory() {
        signIn(backend, ana)
        val home = preachHome()

        // Five rows are expected: highlighted, recently played, most popular, recently added, and
        // "Família".
        waitUntil { home.state() == listOf(View.GONE, View.GONE) && home.seriesRows().let { rows -> rows.size == 5 && rows.values.none { it.isEmpty() } } }
        assertEquals(
            mapOf(
                "highlighted" to listOf("Andar por fé"),
                string(R.string.preach_list_type_recent_played) to listOf("Casamento forte"),
                string(R.string.preach_list_type_most_popular) to listOf("Casamento forte"),
                string(R.string.preach_list_type_recent_added) to listOf("Casamento forte", "Fé em ação"),
                "Família" to listOf("Casamento forte")
            ),
            home.seriesRows()
        )
    }

    @Test
    fun turnedItKeepsItsBackButtonAndOneListOfEachCategory() {
        signIn(backend, ana)
        val controller = preachHomeController()
        // This counts the home fragment's child list fragments. Having the same count after
        // recreation shows the lists were not added a second time.
        val lists = { controller.get().supportFragmentManager.fragments.single().childFragmentManager.fragments.size }
        waitUntil { controller.get().seriesRows().containsKey("Família") }
        val before = lists()

        // `recreate` stands in for turning the screen, so the lists and the toolbar are built
        // again.
        controller.recreate()
        waitUntil { controller.get().seriesRows().containsKey("Família") }
        assertEquals(before, lists())
        val home = controller.get().supportFragmentManager.fragments.single()
        assertNotNull(home.requireView().requireViewById<Toolbar>(R.id.preach_home_toolbar).navigationIcon)
    }

    @Test
    fun showsTheErrorWhenASectionFailsAndLoadsItAllAgainOnRetry() {
        // The home is opened before signing in, so a section fails and the error view shows.
        // Signing in and tapping retry must then reload everything.
        val home = preachHome()
        waitUntil { home.state() == listOf(View.GONE, View.VISIBLE) }

        signIn(backend, ana)
        home.requireViewById<View>(R.id.preach_home_retry).performClick()

        waitUntil { home.state() == listOf(View.GONE, View.GONE) && string(R.string.preach_list_type_recent_played) in home.seriesRows() }
    }

    @Test
    fun opensASeriesWithItsPreachesAndThenAPreach() {
        signIn(backend, ana)
        val home = preachHome()
        waitUntil { home.seriesRows().containsKey("Família") }
        val familyRow = (home.supportFragmentManager.fragments.single().childFragmentManager.fragments)
            .filterIsInstance<PreachSeriesListFragment>().single { it.requireView().requireViewById<android.widget.TextView>(R.id.preach_series_list_title).text == "Família" }
        val recycler = familyRow.requireView().requireViewById<RecyclerView>(R.id.preach_series_list_recycler)
        // "Família" holds only "Casamento forte", so its recycler shows one child.
        waitUntil { recycler.childCount == 1 }

        recycler.getChildAt(0).performClick()
        val series = home.opened<PreachSeriesDetailActivity>()

        val description = series.requireViewById<android.widget.TextView>(R.id.preach_series_detail_description)
        // The series and its preaches come by two requests.
        waitUntil { series.seriesRows().values.firstOrNull()?.isNotEmpty() == true && description.text.isNotEmpty() }
        assertEquals("Uma série sobre o lar", description.text.toString())
        assertEquals(mapOf(string(R.string.preach_list_type_inside_preach_series) to listOf("A aliança", "O perdão no lar")), series.seriesRows())
        val preaches = series.requireViewById<RecyclerView>(R.id.preach_list_recycler)
        waitUntil { preaches.childCount == 2 }
        // The second row is "O perdão no lar", the third preach seeded, and the detail intent is
        // expected to carry id 3.
        preaches.getChildAt(1).performClick()
        val intent = shadowOf(series).nextStartedActivity
        assertEquals(PreachDetailActivity::class.java.name, intent.component!!.className)
        assertEquals(3, intent.getIntExtra("br.com.velrerix.presentation.preach.pages.preach_detail.preach_id", 0))
    }
}
