/*
 * Robolectric tests for the home a member sees when their church is on the starter plan, using
 * pt-BR resources. That home shows a menu grid, a news list, a radio and a highlight banner. The
 * backend is started once and given names for the cell module. setUp marks the account's church as
 * starter before signing in. menu() opens the splash, then the home, and waits until the grid has
 * an adapter. Koin is stopped after each test.
 */
package br.com.velrerix.presentation.home.starter

import android.view.View
import android.widget.GridView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.ChurchBackend
import br.com.velrerix.activities.HomeActivity
import br.com.velrerix.domain.model.nomeclature.NomenclatureType
import br.com.velrerix.presentation.base.activity.BaseSplashActivity
import br.com.velrerix.presentation.event.pages.home.EventHomeActivity
import br.com.velrerix.signIn
import br.com.velrerix.startBackend
import br.com.velrerix.waitUntil
import entity.MenuItemEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import repository.NomenclatureRepository
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "pt-rBR")
class HomeStarterTest {
    companion object {
        lateinit var backend: ChurchBackend

        @BeforeClass
        @JvmStatic
        fun start() {
            backend = startBackend()
            // Registers the singular and plural names of the cell module. The alternative menu
            // test expects the plural, "Grupos", as an item title.
            backend.cells.name("cell", "male", "Grupo", "Grupos")
        }

        @AfterClass
        @JvmStatic
        fun stop() = backend.shutdown()
    }

    @Before
    fun setUp() {
        // The same account is reused across tests, and its church is set to the starter plan again
        // each time before signing in.
        val account = backend.accounts.accounts.firstOrNull() ?: backend.accounts.add("bia@igreja.com", "segredo", "Bia Lima")
        // The member's church is on the starter plan.
        account.data["tertiary_group"] = mapOf("id" to 1, "name" to "Igreja Semente", "plan" to "starter", "resource_uri" to "/api/tertiarygroup/1/")
        signIn(backend, account)
    }

    @After
    fun tearDown() = stopKoin()

    /** The home as the app opens it for a logged-in member: splash, then home, showing its menus. */
    private fun menu(): Pair<HomeActivity, GridView> {
        val splash = Robolectric.buildActivity(BaseSplashActivity::class.java).setup().get()
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        val grid = home.requireViewById<GridView>(R.id.home_main_gdv_menu)
        // The adapter is set only once the menus have loaded. Until then, titles() would
        // dereference a null adapter.
        waitUntil { grid.adapter != null }
        return home to grid
    }

    /**
     * Reads the titles from the adapter's MenuItemEntity items, not from the rendered cells.
     */
    private fun GridView.titles() = (0 until adapter.count).map { (adapter.getItem(it) as MenuItemEntity).title }

    @Test
    fun aStarterChurchsMemberSeesTheMenusAndAnItemOpensItsScreen() {
        // Flags are added to the shared backend. With journey and kids both on, the grid holds 6
        // items.
        backend.menus.featureFlags.putAll(mapOf("journey" to true, "kids" to true))
        val (home, grid) = menu()
        assertEquals(listOf("Eventos", "Notícias", "Doações"), grid.titles().take(3))
        assertEquals(6, grid.adapter.count)

        // Passes the adapter's view for position 0 to performItemClick, which fires the grid's
        // item listener as a tap would. The first item opens EventHomeActivity.
        grid.performItemClick(grid.adapter.getView(0, null, grid), 0, 0)
        assertEquals(EventHomeActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun theHomeShowsTheStarterPagesRadioAndHighlightsAndTheNewsOfWhichOneOpens() {
        backend.news.publish("Culto de Natal", "Dia 24 às 19h, com a cantata do coral.")
        backend.news.publish("Retiro de jovens", "Inscrições abertas até sexta.")
        backend.home.publishHome("starter", mapOf("highlights" to listOf(mapOf("title" to "Campanha do agasalho", "url" to "https://igreja.example/agasalho")),
            "radios" to listOf(mapOf("title" to "Rádio Semente", "resource" to backend.home.addStream("semente", ByteArray(1024))))))
        val (home, _) = menu()
        val list = home.requireViewById<RecyclerView>(R.id.home_main_rcv_news)
        // A holder at position 1 means both published news items are bound.
        waitUntil { list.isShown && list.findViewHolderForAdapterPosition(1) != null }
        val item = { position: Int -> list.findViewHolderForAdapterPosition(position)!!.itemView }
        // The newest item comes first: the item published second sits at position 0.
        assertEquals(listOf("Retiro de jovens", "Culto de Natal"), (0..1).map { item(it).requireViewById<TextView>(R.id.news_txt_title).text.toString() })
        waitUntil { home.requireViewById<View>(R.id.home_radio_fragment_view).isShown }
        assertEquals("Rádio Semente", home.requireViewById<TextView>(R.id.home_pro_radio_title).text.toString())
        assertEquals("Campanha do agasalho", home.requireViewById<View>(R.id.home_main_bnv_highlight_banner).requireViewById<TextView>(R.id.home_item_title).text.toString())

        // The detail title is found in the home's own view tree, so the news item opens inside the
        // home rather than in a new activity.
        item(1).requireViewById<View>(R.id.news_item_card).performClick()
        waitUntil { home.findViewById<TextView>(R.id.news_detail_title)?.text?.toString() == "Culto de Natal" }
    }

    @Test
    fun theRadioPlayingGoesOnWhenTheMemberComesBackFromANewsItemAndTheHomeReloads() {
        backend.news.publish("Culto de Natal", "Dia 24 às 19h, com a cantata do coral.")
        val stream = backend.home.addStream("semente", ByteArray(1024))
        // Registering media info lets the shadow player prepare the stream, so playback can
        // actually start.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(stream), ShadowMediaPlayer.MediaInfo(600_000, 0))
        val radios = listOf(mapOf("title" to "Rádio Semente", "resource" to stream))
        backend.home.publishHome("starter", mapOf("radios" to radios))
        val (home, _) = menu()
        waitUntil { home.requireViewById<View>(R.id.home_radio_fragment_view).isShown }
        home.requireViewById<View>(R.id.home_pro_radio_play).performClick()
        val status = { home.requireViewById<TextView>(R.id.home_pro_radio_status).text.toString() }
        waitUntil { status() == home.getString(R.string.preach_audio_playing) }

        // The page the home reloads on coming back now has a highlight too, the same radio.
        backend.home.publishHome("starter", mapOf("radios" to radios, "highlights" to listOf(mapOf("title" to "Campanha do agasalho", "url" to "https://igreja.example/agasalho"))))
        val list = home.requireViewById<RecyclerView>(R.id.home_main_rcv_news)
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<View>(R.id.news_item_card).performClick()
        waitUntil { home.findViewById<TextView>(R.id.news_detail_title) != null }
        home.onBackPressedDispatcher.onBackPressed()
        waitUntil { home.findViewById<View>(R.id.home_main_bnv_highlight_banner)?.findViewById<TextView>(R.id.home_item_title)?.text?.toString() == "Campanha do agasalho" }
        // Runs pending main-thread work from the reload before reading the status. A status still
        // playing shows that the reload did not reset the player.
        ShadowLooper.idleMainLooper()
        assertEquals(home.getString(R.string.preach_audio_playing), status())
    }

    @Test
    fun theAlternativeMenuKeepsTheModulesTheChurchTurnedOnInItsOwnNames() {
        // Journey is off and kids is on, so journey is missing from the expected menu.
        backend.menus.featureFlags.putAll(mapOf("journey" to false, "kids" to true))
        // Blocks on the IO dispatcher inside each poll until the repository holds the cell
        // module's names, so the grid can show them.
        waitUntil { runBlocking(Dispatchers.IO) { GlobalContext.get().get<NomenclatureRepository>().getNomenclature(NomenclatureType.CELL) } != null }
        val (_, grid) = menu()
        // The cell module appears under its plural name from the backend, and journey is absent.
        assertEquals(listOf("Eventos", "Notícias", "Doações", "Grupos", "Kids"), grid.titles())
    }
}
