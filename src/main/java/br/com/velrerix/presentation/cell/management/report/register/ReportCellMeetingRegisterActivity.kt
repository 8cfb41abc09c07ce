/*
 * Fills in or edits one meeting's report and hands it back to the caller. The view model is built
 * from the meeting in the intent. Member rows come from its members LiveData, and saving reads
 * visitors and observation from the form. A member is added in two steps, a search screen and then
 * an add-member screen, each started for a result, and the final name goes to addMember. When the
 * view model publishes the saved report, it is returned with RESULT_OK and the screen closes.
 */
package br.com.velrerix.presentation.cell.management.report.register

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ticket.ReportCellMeetingRegisterActivityBinding
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingUI
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterMemberStatus
import br.com.velrerix.presentation.cell.management.report.register.addmember.ReportCellMeetingRegisterAddMemberActivity
import br.com.velrerix.presentation.cell.management.report.register.searchmember.ReportCellMeetingRegisterSearchMemberActivity
import br.com.velrerix.presentation.cell.management.report.register.searchmember.ReportCellMeetingRegisterSearchMemberActivity.Companion.MEMBER_ID
import br.com.velrerix.presentation.cell.management.report.register.searchmember.ReportCellMeetingRegisterSearchMemberActivity.Companion.MEMBER_NAME
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ui.cellreport.CellMemberAdapter

/** Fills or changes a meeting's report; the report comes back to the caller as the result. */
class ReportCellMeetingRegisterActivity : AppCompatActivity() {

    private val viewModel: ReportCellMeetingRegisterViewModel by viewModel {
        // The meeting extra is required, since the cast fails without it. The canceled id reads as
        // 0 when absent, and startForResult never sets it.
        parametersOf(intent.getParcelableExtra<Parcelable>(MEETING_KEY) as ReportCellMeetingUI, intent.getIntExtra(CANCELED_ID, 0))
    }
    private lateinit var binding: ReportCellMeetingRegisterActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.report_cell_meeting_register_activity)
        title = getString(R.string.report_cell_meeting_register_title, viewModel.meeting.name)
        val adapter = CellMemberAdapter(viewModel, ReportCellMeetingRegisterMemberStatus.PARTICIPANT)
        binding.reportCellMeetingRegisterParticipants.layoutManager = LinearLayoutManager(this)
        binding.reportCellMeetingRegisterParticipants.adapter = adapter
        // Only an already reported meeting pre-fills visitors and observation; a new one starts
        // blank.
        if (viewModel.meeting.reported) {
            binding.reportCellMeetingRegisterVisitors.setText(viewModel.meeting.visitors.toString())
            binding.reportCellMeetingRegisterObservation.setText(viewModel.meeting.observation)
        }
        viewModel.members.observe(this) { adapter.setData(it) }
        // A null error is skipped, so clearing it shows no toast.
        viewModel.error.observe(this) { message -> if (message != null) Toast.makeText(this, message, Toast.LENGTH_LONG).show() }
        viewModel.notice.observe(this) { Toast.makeText(this, it, Toast.LENGTH_LONG).show() }
        // The report goes back under MEETING_KEY, and the list screen reloads on this OK result.
        viewModel.saved.observe(this) { report ->
            setResult(Activity.RESULT_OK, Intent().putExtra(MEETING_KEY, report))
            finish()
        }
        binding.reportCellMeetingRegisterAddMember.setOnClickListener {
            ReportCellMeetingRegisterSearchMemberActivity.startForResult(this, SEARCH_REQUEST, viewModel.meeting)
        }
        binding.reportCellMeetingRegisterSave.setOnClickListener {
            // Blank or non-numeric visitors count as 0; for example, "12" gives 12 and "abc" gives
            // 0.
            viewModel.save(
                binding.reportCellMeetingRegisterVisitors.text.toString().toIntOrNull() ?: 0,
                binding.reportCellMeetingRegisterObservation.text.toString()
            )
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A canceled step or a result without data ends the member flow here.
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            // The chosen member's id and name from the search result are passed on to the
            // add-member screen; a missing id reads as 0.
            SEARCH_REQUEST -> ReportCellMeetingRegisterAddMemberActivity.startForResult(
                this, ADD_REQUEST, viewModel.meeting, data.getIntExtra(MEMBER_ID, 0), data.getStringExtra(MEMBER_NAME)
            )
            // The add-member screen must return a name, since the non-null assertion throws
            // without one.
            ADD_REQUEST -> viewModel.addMember(data.getStringExtra(MEMBER_NAME)!!)
        }
    }

    companion object {
        private const val SEARCH_REQUEST = 1
        private const val ADD_REQUEST = 2
        private const val MEETING_KEY = "br.com.velrerix.meeting_report"
        private const val CANCELED_ID = "br.com.velrerix.canceled_meeting_id"

        @JvmStatic
        fun startForResult(activity: Activity, requestCode: Int, report: ReportCellMeetingUI) {
            activity.startActivityForResult(Intent(activity, ReportCellMeetingRegisterActivity::class.java).putExtra(MEETING_KEY, report), requestCode)
        }
    }
}
