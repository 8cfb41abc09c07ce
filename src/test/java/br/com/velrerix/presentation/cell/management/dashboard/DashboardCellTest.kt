/*
 * Robolectric tests of the cell dashboard in Brazilian Portuguese, against a backend started once
 * for the whole class. In that backend one account leads a cell with two members, a second account
 * leads another cell, a third leads none, and the cell nomenclature is set to "Grupo"/"Grupos".
 * Each test signs in and opens the dashboard the way the home CELLS shortcut does. It then checks
 * either the row of the led cell or the message view. Koin is stopped after every test, while the
 * backend lasts until the class ends.
 */
package br.com.velrerix.presentation.cell.management.dashboard

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.ChurchBackend
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.VelreRixApp
import br.com.velrerix.domain.model.home.menu.MenuActionType
import br.com.velrerix.domain.model.nomeclature.NomenclatureType
import br.com.velrerix.signIn
import br.com.velrerix.startBackend
import br.com.velrerix.waitUntil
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
class DashboardCellTest {
    companion object {
        /**
         * Shared by every test, so accounts and cells added in start stay for the whole class.
         */
        lateinit var backend: ChurchBackend

        @BeforeClass
        @JvmStatic
        fun start() {
            backend = startBackend()
            val leader = backend.accounts.add("lider@igreja.com", "segredo", "Lia Rocha")
            val other = backend.accounts.add("outro@igreja.com", "segredo", "Rui Alves")
            backend.accounts.add("membro@igreja.com", "segredo", "Ana Dias")
            // Only the leader's cell gets members, and the row is expected to show this count of
            // two as "2 membros".
            backend.cells.addCell("Célula Esperança", leader).members.addAll(listOf("Ana Dias", "Rui Alves"))
            backend.cells.addCell("Célula Vida", other)
            // The no-cell test expects the plural given here, in lowercase, inside its message.
            backend.cells.name("cell", "male", "Grupo", "Grupos")
        }

        @AfterClass
        @JvmStatic
        fun stop() = backend.shutdown()
    }

    @After
    fun tearDown() = stopKoin()

    /** The dashboard as the home shortcut CELLS opens it. */
    private fun dashboard(): DashboardCellActivity {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The launcher records its intent on the caller's shadow, and replaying that intent builds
        // the dashboard with the same extras the shortcut sends.
        ShortcutLauncher().launch(MenuAction(MenuActionType.CELLS), caller)
        return Robolectric.buildActivity(DashboardCellActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
    }

    private fun DashboardCellActivity.message() = requireViewById<TextView>(R.id.dashboard_cell_message)

    @Test
    fun showsTheCellsTheMemberLeads() {
        signIn(backend, backend.accounts.accounts.first { it.email == "lider@igreja.com" })
        val screen = dashboard()
        val list = screen.requireViewById<RecyclerView>(R.id.dashboard_cell_list)

        waitUntil { list.adapter?.itemCount == 1 }
        // A RecyclerView has no child views until it is measured and laid out, so it is given a
        // 1000x1000 area before its first row is read.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        val item = list.getChildAt(0)
        assertEquals("Célula Esperança", item.requireViewById<TextView>(R.id.dashboard_cell_item_name).text.toString())
        assertEquals("2 membros", item.requireViewById<TextView>(R.id.dashboard_cell_item_members).text.toString())
        assertEquals(View.GONE, screen.message().visibility)
    }

    @Test
    fun saysInTheChurchsWordsThatTheMemberLeadsNoCellAndShowsTheServersRefusal() {
        // The repository is read on the IO dispatcher until the cell nomenclature is stored, so
        // the message is checked only once the church's word for cells is available.
        waitUntil { runBlocking(Dispatchers.IO) { GlobalContext.get().get<NomenclatureRepository>().getNomenclature(NomenclatureType.CELL) } != null }
        signIn(backend, backend.accounts.accounts.first { it.email == "membro@igreja.com" })
        val screen = dashboard()
        waitUntil { screen.message().visibility == View.VISIBLE }
        assertEquals("Você não lidera grupos", screen.message().text.toString())

        // With no session the same dashboard request gets the backend's refusal, which is expected
        // in the same message view.
        VelreRixApp.logout()
        val refused = dashboard()
        waitUntil { refused.message().visibility == View.VISIBLE }
        assertEquals("Não autorizado.", refused.message().text.toString())
    }
}
