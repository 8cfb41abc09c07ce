/*
 * Checks the two per-row menu actions on the meeting-report screen: marking a member as having
 * accepted Jesus, and taking a member out of the cell. The row's accept button opens a popup menu,
 * and the test finds that popup's `ListView` and clicks an item as a tap would. Each action goes
 * to the shared backend, and the test compares the screen rows with the cell's stored state. The
 * second test removes the member on the server after the screen has loaded, so both actions are
 * refused and the screen must keep the row.
 */
package br.com.velrerix.presentation.cell.management.report.register

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.CellRoutes
import backend.ChurchBackend
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingUI
import br.com.velrerix.signIn
import br.com.velrerix.startBackend
import br.com.velrerix.waitUntil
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ReportCellMeetingRegisterMembershipTest {
    companion object {
        lateinit var backend: ChurchBackend

        @BeforeClass
        @JvmStatic
        fun start() {
            backend = startBackend()
            backend.accounts.add("lider@igreja.com", "segredo", "Lia Rocha")
        }

        @AfterClass
        @JvmStatic
        fun stop() = backend.shutdown()
    }

    @After
    fun tearDown() = stopKoin()

    private fun register(): Pair<CellRoutes.Cell, ReportCellMeetingRegisterActivity> {
        // Each call creates a new cell with three members, so `acceptedJesus` and the member list
        // never carry over between tests.
        val cell = backend.cells.addCell("Célula Esperança", backend.accounts.accounts.first())
        cell.members.addAll(listOf("Ana Dias", "Rui Alves", "Bia Lima"))
        val meeting = backend.cells.addMeeting(cell, "19/12/2026")
        signIn(backend, backend.accounts.accounts.first())
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ReportCellMeetingRegisterActivity.startForResult(caller, 1, ReportCellMeetingUI(meeting.id, meeting.date, cellId = cell.id.toLong()))
        val screen = Robolectric.buildActivity(ReportCellMeetingRegisterActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        // Waits until all three members are loaded as rows before any menu is used.
        waitUntil { screen.rows().size == 3 }
        return cell to screen
    }

    private fun ReportCellMeetingRegisterActivity.rows() =
        requireViewById<RecyclerView>(R.id.report_cell_meeting_register_participants).apply { measure(0, 0); layout(0, 0, 1000, 2000) }
            .let { list -> (0 until list.childCount).map { list.getChildAt(it) } }

    /** Picks the item of the row's menu (0: accepted Jesus, 1: out of the cell). */
    private fun View.menu(item: Int) {
        // Robolectric records the popup this click opens as the application's latest popup window.
        requireViewById<View>(R.id.accept_button).performClick()
        // The popup's list may sit inside wrapper views, so the content view is searched for it.
        val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.listView()!!
        // Clicking through `performItemClick`, with a view from the popup's own adapter, fires the
        // menu's item listener.
        list.performItemClick(list.adapter.getView(item, null, list), item, list.adapter.getItemId(item))
    }

    private fun View.listView(): ListView? =
        this as? ListView ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).listView() } }

    /**
     * Null until a toast has been shown, then the text of the latest one.
     */
    private fun toast() = ShadowToast.getLatestToast()?.let { ShadowToast.getTextOfLatestToast() }

    private fun View.name() = requireViewById<TextView>(R.id.member_name).text.toString()

    @Test
    fun marksAMemberAsHavingAcceptedJesusAndTakesAnotherOutOfTheCell() {
        val (cell, screen) = register()
        screen.rows()[0].menu(0)
        // The success toast marks the server call as done, so the backend set can be checked right
        // after.
        waitUntil { toast() == "Ana Dias aceitou Jesus" }
        assertEquals(setOf("Ana Dias"), cell.acceptedJesus)

        screen.rows()[1].menu(1)
        // Taking the second row out shrinks the list from 3 to 2. The remaining order and the
        // cell's stored members must match.
        waitUntil { screen.rows().size == 2 }
        assertEquals(listOf("Ana Dias", "Bia Lima"), screen.rows().map { it.name() })
        assertEquals(listOf("Ana Dias", "Bia Lima"), cell.members)
    }

    @Test
    fun keepsTheMemberWhenTheServerRefuses() {
        val (cell, screen) = register()
        // The screen still shows this member, but the server no longer knows them, so both menu
        // actions on row 1 are refused.
        cell.members.remove("Rui Alves")
        screen.rows()[1].menu(0)
        waitUntil { toast() == "Membro não encontrado." }
        // Both refusals show the same text. Without this reset the second wait would pass at once
        // on the first toast.
        ShadowToast.reset()
        screen.rows()[1].menu(1)
        waitUntil { toast() == "Membro não encontrado." }
        assertEquals(listOf("Ana Dias", "Rui Alves", "Bia Lima"), screen.rows().map { it.name() })
        assertEquals(emptySet<String>(), cell.acceptedJesus)
    }
}
