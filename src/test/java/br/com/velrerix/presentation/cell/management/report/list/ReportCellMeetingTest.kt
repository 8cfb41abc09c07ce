/*
 * Robolectric tests of the meeting report list for one cell, against a backend where the leader's
 * cell has one reported, one canceled and one untouched meeting, and another leader has a second
 * cell. The list is reached from the dashboard or through ReportCellMeetingActivity.start with a
 * category. The tabs switch between all meetings, pending ones, and reported-or-canceled ones. Two
 * tests add larger cells to check paging: the list shows twenty rows, asks for more when scrolled
 * to the end, and keeps its rows when the further page comes back empty.
 */
package br.com.velrerix.presentation.cell.management.report.list

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.CellRoutes
import backend.ChurchBackend
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.domain.model.home.menu.MenuActionType
import br.com.velrerix.presentation.cell.management.dashboard.DashboardCellActivity
import br.com.velrerix.signIn
import br.com.velrerix.startBackend
import br.com.velrerix.waitUntil
import com.google.android.material.tabs.TabLayout
import m7.MenuAction
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import y8.ShortcutLauncher

@RunWith(RobolectricTestRunner::class)
class ReportCellMeetingTest {
    companion object {
        lateinit var backend: ChurchBackend
        lateinit var cell: CellRoutes.Cell
        /**
         * Led by another account, so the signed-in leader is refused its meetings.
         */
        lateinit var othersCell: CellRoutes.Cell

        @BeforeClass
        @JvmStatic
        fun start() {
            backend = startBackend()
            val leader = backend.accounts.add("lider@igreja.com", "segredo", "Lia Rocha")
            cell = backend.cells.addCell("Célula Esperança", leader)
            othersCell = backend.cells.addCell("Célula Vida", backend.accounts.add("outro@igreja.com", "segredo", "Rui Alves"))
            // One meeting of each status: reported, canceled, and neither, which counts as
            // pending.
            backend.cells.addMeeting(cell, "05/12/2026").reported = true
            backend.cells.addMeeting(cell, "12/12/2026").canceled = true
            backend.cells.addMeeting(cell, "19/12/2026")
        }

        @AfterClass
        @JvmStatic
        fun stop() = backend.shutdown()
    }

    @After
    fun tearDown() = stopKoin()

    private fun ReportCellMeetingActivity.list() = requireViewById<RecyclerView>(R.id.report_cell_meeting_list)

    /**
     * Each row becomes its date text and status text joined by a space, so a whole row can be
     * compared as one string.
     */
    private fun RecyclerView.rows(): List<String> {
        measure(0, 0)
        layout(0, 0, 1000, 2000)
        return (0 until childCount).map { i ->
            val row = getChildAt(i)
            row.requireViewById<TextView>(R.id.report_cell_meeting_item_date).text.toString() + " " +
                row.requireViewById<TextView>(R.id.report_cell_meeting_item_status).text.toString()
        }
    }

    @Test
    fun listsTheCellsReportsAllPendingAndFilled() {
        signIn(backend, backend.accounts.accounts.first())
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ShortcutLauncher().launch(MenuAction(MenuActionType.CELLS), caller)
        val dashboard = Robolectric.buildActivity(DashboardCellActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val cells = dashboard.requireViewById<RecyclerView>(R.id.dashboard_cell_list)
        waitUntil { cells.adapter?.itemCount == 1 }
        cells.measure(0, 0)
        cells.layout(0, 0, 1000, 1000)
        // Tapping the row itself, not a button inside it, opens the cell's reports.
        cells.getChildAt(0).performClick()
        val screen = Robolectric.buildActivity(ReportCellMeetingActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()
        assertEquals("Célula Esperança", screen.title)

        val list = screen.list()
        waitUntil { list.adapter?.itemCount == 3 }
        // Rows come in date order, each labeled with its own status.
        assertEquals(listOf("05/12/2026 Preenchido", "12/12/2026 Cancelada", "19/12/2026 Pendente"), list.rows())
        val pending = screen.requireViewById<TextView>(R.id.report_cell_meeting_pending)
        waitUntil { pending.visibility == View.VISIBLE }
        // Only the meeting that is neither reported nor canceled counts as pending.
        assertEquals("1 relatório pendente", pending.text.toString())

        val tabs = screen.requireViewById<TabLayout>(R.id.report_cell_meeting_tabs)
        // The second tab lists only the pending meeting.
        tabs.getTabAt(1)!!.select()
        waitUntil { list.adapter?.itemCount == 1 }
        assertEquals(listOf("19/12/2026 Pendente"), list.rows())
        // The third tab lists the reported and the canceled meeting together.
        tabs.getTabAt(2)!!.select()
        waitUntil { list.adapter?.itemCount == 2 }
        assertEquals(listOf("05/12/2026 Preenchido", "12/12/2026 Cancelada"), list.rows())
    }

    @Test
    fun showsTheServersRefusalForAnotherLeadersCell() {
        signIn(backend, backend.accounts.accounts.first())
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ReportCellMeetingActivity.start(caller, othersCell.id.toLong(), othersCell.name, ReportCellMeetingCategoryUI.ALL)
        val screen = Robolectric.buildActivity(ReportCellMeetingActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val message = screen.requireViewById<TextView>(R.id.report_cell_meeting_message)
        waitUntil { message.visibility == View.VISIBLE }
        assertEquals("Só o líder vê as reuniões da célula.", message.text.toString())
        assertEquals(0, screen.list().adapter!!.itemCount)
    }

    @Test
    fun loadsTheNextPageAtTheEndOfTheList() {
        val many = backend.cells.addCell("Célula Grande", backend.accounts.accounts.first())
        // The zero-padded day format turns indexes 0 to 24 into days 01 to 25, all pending.
        repeat(25) { backend.cells.addMeeting(many, "%02d/11/2026".format(it + 1)) }
        signIn(backend, backend.accounts.accounts.first())
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ReportCellMeetingActivity.start(caller, many.id.toLong(), many.name, ReportCellMeetingCategoryUI.PENDING)
        val screen = Robolectric.buildActivity(ReportCellMeetingActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val list = screen.list()
        // The first page holds twenty rows, so the remaining five must come from the next page.
        waitUntil { list.adapter?.itemCount == 20 }
        // Scrolling to the last row and laying the list out again lets the list see its end and
        // ask for the next page.
        list.scrollToPosition(19)
        list.rows()
        waitUntil { list.adapter?.itemCount == 25 }
        // The last row is the twenty-fifth meeting, so the second page was appended after the
        // first.
        assertEquals("25/11/2026 Pendente", list.rows().last())
    }

    @Test
    fun anEmptyFurtherPageKeepsTheRowsAlreadyListed() {
        val busy = backend.cells.addCell("Célula Alegria", backend.accounts.accounts.first())
        // Twenty-one meetings: a full first page of twenty and one more.
        repeat(21) { backend.cells.addMeeting(busy, "%02d/10/2026".format(it + 1)) }
        signIn(backend, backend.accounts.accounts.first())
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ReportCellMeetingActivity.start(caller, busy.id.toLong(), busy.name, ReportCellMeetingCategoryUI.PENDING)
        val screen = Robolectric.buildActivity(ReportCellMeetingActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val list = screen.list()
        waitUntil { list.adapter?.itemCount == 20 }
        // After the first page has loaded, the twenty-first meeting is marked reported, so the
        // pending second page comes back empty.
        backend.cells.meetings.last { it.cell == busy }.reported = true
        list.scrollToPosition(19)
        list.rows()
        // No change in count can be waited for, so the main looper is drained twenty times with
        // short sleeps to let the page request finish.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        assertEquals(20, list.adapter!!.itemCount)
        // The twentieth meeting is still the last row, so the empty page removed nothing.
        assertEquals("20/10/2026 Pendente", list.rows().last())
    }
}
