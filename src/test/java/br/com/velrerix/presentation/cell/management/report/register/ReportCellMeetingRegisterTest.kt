/*
 * Fills in a cell meeting's attendance report against a backend shared by the class. The first
 * test starts from the meeting list, opens the report for the pending meeting and marks attendance
 * by row clicks and a direct checkbox change. It then sets visitors and an observation, saves, and
 * feeds the result back so the list shows no pending reports. The second test reopens a filed
 * report, checks that it comes up with the filed values, and edits it. After the meeting is
 * cancelled on the server, it checks that saving is refused and the screen stays open. Meetings
 * added here accumulate on the shared cell.
 */
package br.com.velrerix.presentation.cell.management.report.register

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.CellRoutes
import backend.ChurchBackend
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingActivity
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingCategoryUI
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingUI
import br.com.velrerix.signIn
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ReportCellMeetingRegisterTest {
    companion object {
        lateinit var backend: ChurchBackend
        /**
         * Shared by both tests, so each meeting added to it stays for the rest of the class.
         */
        lateinit var cell: CellRoutes.Cell

        @BeforeClass
        @JvmStatic
        fun start() {
            backend = startBackend()
            cell = backend.cells.addCell("Célula Esperança", backend.accounts.add("lider@igreja.com", "segredo", "Lia Rocha"))
            cell.members.addAll(listOf("Ana Dias", "Rui Alves", "Bia Lima"))
        }

        @AfterClass
        @JvmStatic
        fun stop() = backend.shutdown()
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Measuring and laying out at a fixed size lets the RecyclerView create its row views in a
     * test without a window.
     */
    private fun RecyclerView.laidOut(): RecyclerView = apply {
        measure(0, 0)
        layout(0, 0, 1000, 2000)
    }

    private fun ReportCellMeetingRegisterActivity.rows() =
        requireViewById<RecyclerView>(R.id.report_cell_meeting_register_participants).laidOut().let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }
        }

    private fun View.name() = requireViewById<TextView>(R.id.member_name).text.toString()
    private fun View.box() = requireViewById<CheckBox>(R.id.check_box)

    @Test
    fun fillsThePendingReportFromTheList() {
        val meeting = backend.cells.addMeeting(cell, "19/12/2026")
        signIn(backend, backend.accounts.accounts.first())
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Opens the meeting list under the ALL category.
        ReportCellMeetingActivity.start(caller, cell.id.toLong(), cell.name, ReportCellMeetingCategoryUI.ALL)
        val list = Robolectric.buildActivity(ReportCellMeetingActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val meetings = list.requireViewById<RecyclerView>(R.id.report_cell_meeting_list)
        // One meeting is expected. The wait covers the asynchronous load.
        waitUntil { meetings.adapter?.itemCount == 1 }
        meetings.laidOut().getChildAt(0).performClick()

        // `nextStartedActivityForResult` keeps both the intent and the request code. Those are
        // needed to route the result back to the list later.
        val started = shadowOf(list).nextStartedActivityForResult
        val screen = Robolectric.buildActivity(ReportCellMeetingRegisterActivity::class.java, started.intent).setup().get()
        waitUntil { screen.rows().size == 3 }
        assertEquals(listOf("Ana Dias", "Rui Alves", "Bia Lima"), screen.rows().map { it.name() })
        // A row click toggles that member's box. Together with setting the third box directly, the
        // present list becomes the first and third members.
        screen.rows()[0].performClick()
        screen.rows()[2].box().isChecked = true
        // The visitors text is stored as the number 2, as the check on `meeting.visitors` shows.
        screen.requireViewById<EditText>(R.id.report_cell_meeting_register_visitors).setText("2")
        screen.requireViewById<EditText>(R.id.report_cell_meeting_register_observation).setText("Louvor e oração")
        screen.requireViewById<View>(R.id.report_cell_meeting_register_save).performClick()

        // The screen finishes only after the save reaches the backend, so the meeting can be read
        // right after.
        waitUntil { screen.isFinishing }
        assertEquals(listOf("Ana Dias", "Bia Lima"), meeting.present)
        assertEquals(2 to "Louvor e oração", meeting.visitors to meeting.observation)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // Feeding the result back makes the list recount pending reports and relabel the meeting's
        // status.
        shadowOf(list).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(screen).resultIntent)
        val pending = list.requireViewById<TextView>(R.id.report_cell_meeting_pending)
        waitUntil { pending.text.toString() == "0 relatórios pendentes" }
        waitUntil { meetings.adapter?.itemCount == 1 && meetings.laidOut().getChildAt(0)
            .requireViewById<TextView>(R.id.report_cell_meeting_item_status).text.toString() == "Preenchido" }
    }

    @Test
    fun changesAFiledReportAndStaysWithTheServersRefusal() {
        // Pre-filed meeting with the second and third members present and one visitor.
        val meeting = backend.cells.addMeeting(cell, "05/12/2026").apply { reported = true; present += listOf("Rui Alves", "Bia Lima"); visitors = 1 }
        signIn(backend, backend.accounts.accounts.first())
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        val filed = ReportCellMeetingUI(meeting.id, meeting.date, reported = true, cellId = cell.id.toLong(), visitors = 1)
        ReportCellMeetingRegisterActivity.startForResult(caller, 99, filed)
        val screen = Robolectric.buildActivity(ReportCellMeetingRegisterActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        waitUntil { screen.rows().size == 3 }
        // The boxes mirror the filed attendance: the first is unchecked, the second and third
        // checked.
        assertEquals(listOf(false, true, true), screen.rows().map { it.box().isChecked })
        assertEquals("1", screen.requireViewById<EditText>(R.id.report_cell_meeting_register_visitors).text.toString())
        // Clicking the second row unchecks it, leaving only the third member present.
        screen.rows()[1].performClick()
        screen.requireViewById<View>(R.id.report_cell_meeting_register_save).performClick()
        waitUntil { screen.isFinishing }
        assertEquals(listOf("Bia Lima"), meeting.present)
        // The result carries the updated meeting under this key, so the caller receives the new
        // attendance without reloading.
        val result = shadowOf(screen).resultIntent.getParcelableExtra<ReportCellMeetingUI>("br.com.velrerix.meeting_report")!!
        assertEquals(listOf("Bia Lima"), result.present)

        // The meeting is cancelled on the server after being filed, so the next save must be
        // refused.
        meeting.canceled = true
        // The caller's queue was drained when the first screen was built, so this normally falls
        // back to that screen's intent and reopens the same meeting.
        val again = Robolectric.buildActivity(ReportCellMeetingRegisterActivity::class.java, shadowOf(caller).nextStartedActivity ?: screen.intent).setup().get()
        waitUntil { again.rows().size == 3 }
        again.requireViewById<View>(R.id.report_cell_meeting_register_save).performClick()
        waitUntil { ShadowToast.getLatestToast() != null }
        assertEquals("A reunião foi cancelada.", ShadowToast.getTextOfLatestToast())
        assertFalse(again.isFinishing)
        // The refusal leaves the earlier filing in place.
        assertTrue(meeting.reported)
    }
}
