/*
 * Robolectric tests of the screen that cancels a cell meeting report, against a backend with one
 * leader and one cell to which each test adds its own meeting. cancelScreen signs in and starts
 * the screen through its start method. choose types a reason label, optionally fills the free-text
 * field, presses confirm and drains the main looper. The tests check the reason code and text
 * stored in the backend, the parcelable result returned to the caller, and the validation errors
 * on the text input layouts. A refused request must leave the screen open with a toast.
 */
package br.com.velrerix.presentation.cell.management.report.cancel

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import backend.ChurchBackend
import backend.CellRoutes
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingUI
import br.com.velrerix.signIn
import br.com.velrerix.startBackend
import br.com.velrerix.waitUntil
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ReportCellMeetingCancelTest {
    companion object {
        lateinit var backend: ChurchBackend
        lateinit var cell: CellRoutes.Cell

        @BeforeClass
        @JvmStatic
        fun start() {
            backend = startBackend()
            val leader = backend.accounts.add("lider@igreja.com", "segredo", "Lia Rocha")
            cell = backend.cells.addCell("Célula Esperança", leader)
        }

        @AfterClass
        @JvmStatic
        fun stop() = backend.shutdown()
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * This class sets no locale qualifier, so labels and error texts are read from the app's
     * resources rather than written out.
     */
    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /** The cancel screen, opened through its own start(...) for a meeting of the leader's cell. */
    private fun cancelScreen(meeting: CellRoutes.Meeting): ReportCellMeetingCancelActivity {
        signIn(backend, backend.accounts.accounts.first())
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ReportCellMeetingCancelActivity.start(caller, 7, ReportCellMeetingUI(meeting.id, meeting.date))
        return Robolectric.buildActivity(ReportCellMeetingCancelActivity::class.java, shadowOf(caller).nextStartedActivity)
            .setup().get()
    }

    private fun ReportCellMeetingCancelActivity.choose(reason: Int, text: String? = null) {
        // The reason is chosen by its visible label, while the backend stores a code; the holiday
        // label ends up stored as "holiday".
        requireViewById<AutoCompleteTextView>(R.id.cancel_reason_input).setText(string(reason))
        if (text != null) requireViewById<EditText>(R.id.cancel_reason_text_input).setText(text)
        requireViewById<View>(R.id.cancel_confirm_button).performClick()
        // Confirming may post work to the main thread, so the looper is drained before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun ReportCellMeetingCancelActivity.error(layout: Int) =
        requireViewById<TextInputLayout>(layout).error?.toString()

    @Test
    fun cancelsTheMeetingWithItsReason() {
        // Each test adds a meeting with its own date, so cancellations made by other tests in the
        // shared cell do not affect it.
        val meeting = backend.cells.addMeeting(cell, "12/12/2026")
        val screen = cancelScreen(meeting)
        // The toolbar title is the resource template filled with the meeting's date.
        assertEquals(string(R.string.report_cell_meeting_cancel_toolbar_title).format("12/12/2026"), screen.title)

        screen.choose(R.string.report_cell_meeting_cancel_reason_holiday)

        // The screen finishes only after a successful cancel, so finishing is what the test waits
        // for.
        waitUntil { screen.isFinishing }
        assertTrue(meeting.canceled)
        assertEquals("holiday", meeting.cancelReason)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val result = shadowOf(screen).resultIntent.getParcelableExtra<ReportCellMeetingUI>("br.com.velrerix.meeting_report")!!
        // The returned meeting is marked both canceled and reported, and it carries the localized
        // reason label rather than the backend code.
        assertTrue(result.cancel && result.reported)
        assertEquals(string(R.string.report_cell_meeting_cancel_reason_holiday), result.cancelReason)
    }

    @Test
    fun asksForTheReasonAndForTheTextOfAnotherReason() {
        val meeting = backend.cells.addMeeting(cell, "19/12/2026")
        val screen = cancelScreen(meeting)
        val textLayout = screen.requireViewById<View>(R.id.cancel_reason_text_layout)

        // Confirming with no reason chosen puts an error on the reason layout and keeps the
        // free-text field hidden.
        screen.requireViewById<View>(R.id.cancel_confirm_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(string(R.string.report_cell_meeting_cancel_reason_not_filled), screen.error(R.id.cancel_reason_layout))
        assertEquals(View.GONE, textLayout.visibility)

        // Choosing the other reason shows the free-text field, moves the error to it and sends
        // nothing, so the meeting stays uncanceled.
        screen.choose(R.string.report_cell_meeting_cancel_reason_other)
        assertEquals(View.VISIBLE, textLayout.visibility)
        assertNull(screen.error(R.id.cancel_reason_layout))
        assertEquals(string(R.string.report_cell_meeting_cancel_reason_text_not_filled), screen.error(R.id.cancel_reason_text_layout))
        assertFalse(meeting.canceled)

        // With text filled in, the backend stores the code "other" together with the typed text.
        screen.choose(R.string.report_cell_meeting_cancel_reason_other, "Anfitrião viajou")
        waitUntil { screen.isFinishing }
        assertEquals("other" to "Anfitrião viajou", meeting.cancelReason to meeting.cancelReasonText)
    }

    @Test
    fun staysWithAMessageWhenTheServerRefuses() {
        // The meeting is already canceled before the screen opens, which makes the backend refuse
        // the request.
        val meeting = backend.cells.addMeeting(cell, "26/12/2026").apply { canceled = true }
        val screen = cancelScreen(meeting)

        screen.choose(R.string.report_cell_meeting_cancel_reason_personal)

        waitUntil { ShadowToast.getLatestToast() != null }
        // The toast view is read as a TextView to compare its text with the failure resource.
        assertEquals(string(R.string.report_cell_meeting_cancel_fail), (ShadowToast.getLatestToast().view as TextView).text.toString())
        assertFalse(screen.isFinishing)
        // A refused cancel stores no reason.
        assertNull(meeting.cancelReason)
    }
}
