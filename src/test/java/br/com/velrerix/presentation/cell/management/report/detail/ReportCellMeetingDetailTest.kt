/*
 * Robolectric test of the detail screen of a filed meeting report, reached by tapping the only row
 * of the meeting list opened in its filled category. The backend is set up once with one cell of
 * two members and one reported meeting. In that meeting one member was present, two visitors came,
 * a subject was given and a material was linked. The test checks the title, subject, visitor
 * summary and the split of members into present and absent lists. It then checks that edit starts
 * the register screen for a result and that the material button opens the material detail by its
 * API path.
 */
package br.com.velrerix.presentation.cell.management.report.detail

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.CellRoutes
import backend.ChurchBackend
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.cell.management.material.detail.MaterialCellDetailActivity
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingActivity
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingCategoryUI
import br.com.velrerix.presentation.cell.management.report.register.ReportCellMeetingRegisterActivity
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

@RunWith(RobolectricTestRunner::class)
class ReportCellMeetingDetailTest {
    companion object {
        lateinit var backend: ChurchBackend
        lateinit var cell: CellRoutes.Cell

        @BeforeClass
        @JvmStatic
        fun start() {
            backend = startBackend()
            cell = backend.cells.addCell("Célula Esperança", backend.accounts.add("lider@igreja.com", "segredo", "Lia Rocha"))
            // Two members, only one of whom is marked present, so the present list and the absent
            // list get one name each.
            cell.members.addAll(listOf("Ana Dias", "Rui Alves"))
            backend.cells.addMeeting(cell, "05/12/2026").apply {
                // Marking the meeting reported puts it in the filled category the test opens.
                reported = true; present += "Ana Dias"; visitors = 2; subject = "Fé que vence"
                // This is the backend's only material, which the last assertion relies on through
                // materials.first().
                material = backend.cells.addMaterial(cell, "Estudo 12: Fé")
            }
        }

        @AfterClass
        @JvmStatic
        fun stop() = backend.shutdown()
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Each row is expected to be a TextView itself; the list is laid out in a 1000x1000 area first
     * so the rows exist.
     */
    private fun RecyclerView.names(): List<String> {
        measure(0, 0)
        layout(0, 0, 1000, 1000)
        return (0 until childCount).map { (getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun showsAFiledReportWithItsMembersAndOpensItsEditAndMaterial() {
        signIn(backend, backend.accounts.accounts.first())
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Opening the FILLED category makes the reported meeting the only row.
        ReportCellMeetingActivity.start(caller, cell.id.toLong(), cell.name, ReportCellMeetingCategoryUI.FILLED)
        val list = Robolectric.buildActivity(ReportCellMeetingActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val meetings = list.requireViewById<RecyclerView>(R.id.report_cell_meeting_list)
        waitUntil { meetings.adapter?.itemCount == 1 }
        meetings.measure(0, 0)
        meetings.layout(0, 0, 1000, 1000)
        meetings.getChildAt(0).performClick()

        // The detail screen is built from the intent that tapping the row recorded on the list
        // screen.
        val screen = Robolectric.buildActivity(ReportCellMeetingDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        assertEquals("Reunião de 05/12/2026", screen.title)
        assertEquals("Fé que vence", screen.requireViewById<TextView>(R.id.report_cell_meeting_detail_subject).text.toString())
        // The summary shows only the visitor count, here "2 visitantes".
        assertEquals("2 visitantes", screen.requireViewById<TextView>(R.id.report_cell_meeting_detail_summary).text.toString())
        // Member lists fill after loading, so the test waits on the present list and then reads
        // the absent list without its own wait.
        waitUntil { screen.requireViewById<RecyclerView>(R.id.present_members_list).adapter?.itemCount == 1 }
        assertEquals(listOf("Ana Dias"), screen.requireViewById<RecyclerView>(R.id.present_members_list).names())
        assertEquals(listOf("Rui Alves"), screen.requireViewById<RecyclerView>(R.id.absent_members_list).names())

        screen.requireViewById<View>(R.id.report_cell_meeting_detail_edit).performClick()
        val edit = shadowOf(screen).nextStartedActivityForResult
        assertEquals(ReportCellMeetingRegisterActivity::class.java.name, edit.intent.component!!.className)
        // The register screen is started for a result with request code 99.
        assertEquals(99, edit.requestCode)

        screen.requireViewById<View>(R.id.report_cell_meeting_detail_material).performClick()
        val material = shadowOf(screen).nextStartedActivity
        assertEquals(MaterialCellDetailActivity::class.java.name, material.component!!.className)
        // The material is passed as a resource path built from its id, not as a media URL.
        assertEquals("/api/cell/material/${backend.cells.materials.first().id}/",
            material.getStringExtra("br.com.velrerix.cell_material_resource_uri"))
    }
}
