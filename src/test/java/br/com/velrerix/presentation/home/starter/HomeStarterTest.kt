package br.com.velrerix.presentation.home.starter

import android.widget.GridView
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
            backend.cells.name("cell", "male", "Grupo", "Grupos")
        }

        @AfterClass
        @JvmStatic
        fun stop() = backend.shutdown()
    }

    @Before
    fun setUp() {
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
        waitUntil { grid.adapter != null }
        return home to grid
    }

    private fun GridView.titles() = (0 until adapter.count).map { (adapter.getItem(it) as MenuItemEntity).title }

    @Test
    fun aStarterChurchsMemberSeesTheMenusAndAnItemOpensItsScreen() {
        backend.menus.featureFlags.putAll(mapOf("journey" to true, "kids" to true))
        val (home, grid) = menu()
        assertEquals(listOf("Eventos", "Notícias", "Doações"), grid.titles().take(3))
        assertEquals(6, grid.adapter.count)

        grid.performItemClick(grid.adapter.getView(0, null, grid), 0, 0)
        assertEquals(EventHomeActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun theAlternativeMenuKeepsTheModulesTheChurchTurnedOnInItsOwnNames() {
        backend.menus.featureFlags.putAll(mapOf("journey" to false, "kids" to true))
        waitUntil { runBlocking(Dispatchers.IO) { GlobalContext.get().get<NomenclatureRepository>().getNomenclature(NomenclatureType.CELL) } != null }
        val (_, grid) = menu()
        assertEquals(listOf("Eventos", "Notícias", "Doações", "Grupos", "Kids"), grid.titles())
    }
}
