/*
 * Robolectric tests of the per-cell material list in Brazilian Portuguese. One leader has a cell
 * with three materials dated relative to today, plus a second cell with none. Another leader has a
 * cell with a material of the same title. The dates are fourteen days back, two days back and five
 * days ahead, so each of the three tabs holds exactly one material. The tests reach the list from
 * the dashboard or through MaterialCellActivity.start, follow a row into the detail screen and
 * read the parcelable it receives, and check the empty message and the refusal message.
 */
package br.com.velrerix.presentation.cell.management.material.list

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.CellRoutes
import backend.ChurchBackend
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.domain.model.home.menu.MenuActionType
import br.com.velrerix.domain.model.nomeclature.NomenclatureType
import br.com.velrerix.presentation.cell.management.dashboard.DashboardCellActivity
import br.com.velrerix.presentation.cell.management.material.detail.MaterialCellDetailActivity
import br.com.velrerix.signIn
import br.com.velrerix.startBackend
import br.com.velrerix.waitUntil
import com.google.android.material.tabs.TabLayout
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import m7.MenuAction
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.NomenclatureRepository
import y8.ShortcutLauncher

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "pt-rBR")
class MaterialCellTest {
    companion object {
        lateinit var backend: ChurchBackend
        lateinit var cell: CellRoutes.Cell
        lateinit var empty: CellRoutes.Cell
        lateinit var others: CellRoutes.Cell
        /**
         * Computed once for the class, so the dates sent to the backend and the week label
         * expected later come from the same day.
         */
        val today: LocalDate = LocalDate.now()

        @BeforeClass
        @JvmStatic
        fun start() {
            backend = startBackend()
            val leader = backend.accounts.add("lider@igreja.com", "segredo", "Lia Rocha")
            cell = backend.cells.addCell("Célula Esperança", leader)
            // Led by the same account but given no material, so it produces the empty message.
            empty = backend.cells.addCell("Célula Vida", leader)
            others = backend.cells.addCell("Célula Paz", backend.accounts.add("outro@igreja.com", "segredo", "Rui Alves"))
            backend.cells.addMaterial(cell, "Estudo 11: Esperança", today.minusDays(14).toString())
            backend.cells.addMaterial(cell, "Estudo 12: Fé", today.minusDays(2).toString())
            backend.cells.addMaterial(cell, "Estudo 13: Amor", today.plusDays(5).toString())
            // Same title as a material of the first cell, but in another leader's cell, so it must
            // not show up in that list.
            backend.cells.addMaterial(others, "Estudo 12: Fé", today.toString())
            // The empty-list test expects the plural given here, in lowercase, in its message.
            backend.cells.name("material", "female", "Lição", "Lições")
        }

        @AfterClass
        @JvmStatic
        fun stop() = backend.shutdown()
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * The list is laid out in a 1000x2000 area so its rows exist as children, and they are
     * returned in layout order.
     */
    private fun RecyclerView.rows() = apply { measure(0, 0); layout(0, 0, 1000, 2000) }.let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()

    private fun materials(cellId: Int): MaterialCellActivity {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        MaterialCellActivity.start(caller, cellId.toLong())
        return Robolectric.buildActivity(MaterialCellActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
    }

    @Test
    fun opensTheCellsMaterialOfEachWeekFromTheDashboard() {
        signIn(backend, backend.accounts.accounts.first())
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ShortcutLauncher().launch(MenuAction(MenuActionType.CELLS), caller)
        val dashboard = Robolectric.buildActivity(DashboardCellActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val cells = dashboard.requireViewById<RecyclerView>(R.id.dashboard_cell_list)
        // The leader leads two cells, so two rows are expected; the first is the cell with
        // materials.
        waitUntil { cells.adapter?.itemCount == 2 }
        // The material button inside the row opens the material list, not the row itself.
        cells.rows()[0].requireViewById<View>(R.id.dashboard_cell_item_material).performClick()

        val screen = Robolectric.buildActivity(MaterialCellActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()
        val list = screen.requireViewById<RecyclerView>(R.id.material_cell_list)
        // The first tab holds only the material from two days back, and the screen title is the
        // cell's name.
        waitUntil { list.adapter?.itemCount == 1 && screen.title == "Célula Esperança" }
        // The label is built from that material's own date as two-digit day and month plus the
        // year; day 3 of month 7 gives "Semana de 03/07/" followed by the four-digit year.
        val week = today.minusDays(2).let { "Semana de %02d/%02d/%d".format(it.dayOfMonth, it.monthValue, it.year) }
        assertEquals(listOf("Estudo 12: Fé", week), list.rows()[0].let { listOf(it.text(R.id.material_cell_item_title), it.text(R.id.material_cell_item_week)) })

        val tabs = screen.requireViewById<TabLayout>(R.id.material_cell_tabs)
        // The third tab holds only the material from fourteen days back.
        tabs.getTabAt(2)!!.select()
        waitUntil { list.adapter?.itemCount == 1 && list.rows()[0].text(R.id.material_cell_item_title) == "Estudo 11: Esperança" }
        // The second tab holds only the material five days ahead.
        tabs.getTabAt(1)!!.select()
        waitUntil { list.adapter?.itemCount == 1 && list.rows()[0].text(R.id.material_cell_item_title) == "Estudo 13: Amor" }

        list.rows()[0].performClick()
        waitUntil { shadowOf(screen).peekNextStartedActivity() != null }
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(MaterialCellDetailActivity::class.java.name, opened.component!!.className)
        // The detail screen gets the chosen material as a parcelable under this key, with its URL
        // already resolved against the backend's base URL.
        val material = opened.getParcelableExtra<MaterialCellUI>("br.com.velrerix.cell_material")!!
        assertEquals("Estudo 13: Amor" to "${backend.url}media/cell-material-${material.id}.pdf", material.title to material.url)
        assertEquals("Célula Esperança", opened.getStringExtra("br.com.velrerix.cell_material_cell_name"))
    }

    @Test
    fun saysInTheChurchsWordsThatThereIsNoMaterialAndShowsTheServersRefusal() {
        // The repository is polled until the material nomenclature is stored, so the empty message
        // is checked with the church's word in it.
        waitUntil { runBlocking(Dispatchers.IO) { GlobalContext.get().get<NomenclatureRepository>().getNomenclature(NomenclatureType.MATERIAL) } != null }
        signIn(backend, backend.accounts.accounts.first())
        val screen = materials(empty.id)
        val message = screen.requireViewById<TextView>(R.id.material_cell_message)
        waitUntil { message.visibility == View.VISIBLE }
        assertEquals("Nenhuma lição disponível", message.text.toString())

        // This cell belongs to another leader, so the server refuses, the refusal text shows and
        // the list has no items.
        val refused = materials(others.id)
        val refusal = refused.requireViewById<TextView>(R.id.material_cell_message)
        waitUntil { refusal.visibility == View.VISIBLE }
        assertEquals("Célula não encontrada.", refusal.text.toString())
        assertEquals(0, refused.requireViewById<RecyclerView>(R.id.material_cell_list).adapter!!.itemCount)
    }
}
