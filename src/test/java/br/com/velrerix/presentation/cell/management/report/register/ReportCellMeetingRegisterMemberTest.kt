/*
 * Drives the meeting-report screen through adding a church member who is not yet in the cell,
 * against a backend started once for the whole class. The first test runs the full chain: the
 * report opens the search, the search's result is handed back to the report, the report opens the
 * add-member confirmation, and that result is handed back again. Each hand-off is done by hand
 * with Robolectric's `receiveResult`. The second test opens the confirmation directly and checks
 * that a server refusal leaves it open with the server's message. The backend and cell are shared,
 * so members and meetings added by one test remain for the next.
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
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingUI
import br.com.velrerix.presentation.cell.management.report.register.addmember.ReportCellMeetingRegisterAddMemberActivity
import br.com.velrerix.presentation.cell.management.report.register.searchmember.ReportCellMeetingRegisterSearchMemberActivity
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
class ReportCellMeetingRegisterMemberTest {
    companion object {
        lateinit var backend: ChurchBackend
        /**
         * Shared by both tests and never reset. The member the first test adds, and the one the
         * second adds, stay in it.
         */
        lateinit var cell: CellRoutes.Cell

        @BeforeClass
        @JvmStatic
        fun start() {
            backend = startBackend()
            // The leader account is added before any other here. The later `signIn` calls that use
            // `accounts.first()` rely on that.
            cell = backend.cells.addCell("Célula Esperança", backend.accounts.add("lider@igreja.com", "segredo", "Lia Rocha"))
            // This existing member becomes the first participant row, which the first test expects
            // to stay unchecked.
            cell.members += "Ana Dias"
            backend.accounts.add("carla@igreja.com", "segredo", "Carla Souza")
            backend.accounts.add("caio@igreja.com", "segredo", "Caio Reis")
            backend.accounts.add("ana@igreja.com", "segredo", "Ana Dias")
        }

        @AfterClass
        @JvmStatic
        fun stop() = backend.shutdown()
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Measuring with zero specs and laying out at 1000x2000 makes the RecyclerView create its
     * child views without a window. Only rows that fit in that area are returned.
     */
    private fun RecyclerView.rows(): List<View> {
        measure(0, 0)
        layout(0, 0, 1000, 2000)
        return (0 until childCount).map { getChildAt(it) }
    }

    /** The report screen, then the search it opens, where "ca" finds the church's members not in the cell. */
    private fun searchFromTheReport(): Pair<ReportCellMeetingRegisterActivity, ReportCellMeetingRegisterSearchMemberActivity> {
        // Each call adds a new meeting to the shared cell.
        val meeting = backend.cells.addMeeting(cell, "19/12/2026")
        signIn(backend, backend.accounts.accounts.first())
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ReportCellMeetingRegisterActivity.startForResult(caller, 98, ReportCellMeetingUI(meeting.id, meeting.date, cellId = cell.id.toLong()))
        // The caller only records the start intent; replaying that intent here builds the real
        // report screen with the meeting extras.
        val report = Robolectric.buildActivity(ReportCellMeetingRegisterActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        // The add-member button starts the search screen, whose intent is taken from the report's
        // queue of started activities.
        report.requireViewById<View>(R.id.report_cell_meeting_register_add_member).performClick()
        val search = Robolectric.buildActivity(ReportCellMeetingRegisterSearchMemberActivity::class.java, shadowOf(report).nextStartedActivity)
            .setup().get()
        search.requireViewById<EditText>(R.id.search_member_input).setText("ca")
        return report to search
    }

    @Test
    fun findsAMemberOfTheChurchAddsThemToTheCellAndToTheReport() {
        val (report, search) = searchFromTheReport()
        val found = search.requireViewById<RecyclerView>(R.id.search_member_list)
        // The search result arrives asynchronously, so the adapter count is awaited before the
        // rows are read.
        waitUntil { found.adapter?.itemCount == 2 }
        // Each result row is itself a `TextView`, hence the cast.
        assertEquals(listOf("Carla Souza", "Caio Reis"), found.rows().map { (it as TextView).text.toString() })
        // Tapping the first result sets the search screen's result intent. The report receives it
        // on the next line.
        found.rows()[0].performClick()

        // Delivering the result makes the report start the confirmation screen for the picked
        // name.
        shadowOf(report).receiveResult(search.intent, Activity.RESULT_OK, shadowOf(search).resultIntent)
        val add = Robolectric.buildActivity(ReportCellMeetingRegisterAddMemberActivity::class.java, shadowOf(report).nextStartedActivity)
            .setup().get()
        assertEquals("Adicionar Carla Souza à célula?", add.requireViewById<TextView>(R.id.add_member_name).text.toString())
        add.requireViewById<View>(R.id.add_member_confirm).performClick()
        // The screen finishes only after the backend call, so this wait orders the membership
        // check after it.
        waitUntil { add.isFinishing }
        assertTrue("Carla Souza" in cell.members)

        // Passing the confirmation's result back makes the report append the new member to its
        // participants.
        shadowOf(report).receiveResult(add.intent, Activity.RESULT_OK, shadowOf(add).resultIntent)
        val participants = report.requireViewById<RecyclerView>(R.id.report_cell_meeting_register_participants)
        // `?.text.toString()` gives the text "null" while the list is empty, so the wait keeps
        // going until the new row is last.
        waitUntil { participants.rows().lastOrNull()?.requireViewById<TextView>(R.id.member_name)?.text.toString() == "Carla Souza" }
        assertEquals(false, participants.rows().first().requireViewById<CheckBox>(R.id.check_box).isChecked)
        assertTrue(participants.rows().last().requireViewById<CheckBox>(R.id.check_box).isChecked)
    }

    @Test
    fun staysWithTheServersRefusalWhenTheMemberJoinedMeanwhile() {
        // The account is made a member before confirming, so the server sees an existing
        // membership.
        val bruno = backend.accounts.add("bruno@igreja.com", "segredo", "Bruno Lima")
        cell.members += "Bruno Lima"
        signIn(backend, backend.accounts.accounts.first())
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Opens the confirmation without going through the report or the search.
        ReportCellMeetingRegisterAddMemberActivity.startForResult(caller, 2, ReportCellMeetingUI(1, "19/12/2026", cellId = cell.id.toLong()), bruno.id, bruno.fullName)
        val add = Robolectric.buildActivity(ReportCellMeetingRegisterAddMemberActivity::class.java, shadowOf(caller).nextStartedActivity)
            .setup().get()
        add.requireViewById<View>(R.id.add_member_confirm).performClick()
        waitUntil { ShadowToast.getLatestToast() != null }
        assertEquals("Já é membro da célula.", ShadowToast.getTextOfLatestToast())
        // After a refusal the screen stays open, so the member can be retried or dismissed.
        assertFalse(add.isFinishing)
    }
}
