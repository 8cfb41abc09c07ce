/*
 * Shows a question naming the member picked in the search and, on confirm, asks its view model to
 * add that member to the meeting's cell. The caller starts it for a result through startForResult,
 * passing the meeting, the member's id and the name. When the view model reports the member added,
 * the activity returns the name under MEMBER_NAME and closes. A failure shows a long toast and
 * leaves the screen open so the user can retry.
 */
package br.com.velrerix.presentation.cell.management.report.register.addmember

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.binding.ticket.ReportCellMeetingRegisterAddMemberActivityBinding
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingUI
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterMemberStatus
import br.com.velrerix.presentation.cell.management.report.register.searchmember.ReportCellMeetingRegisterSearchMemberActivity.Companion.MEMBER_ID
import br.com.velrerix.presentation.cell.management.report.register.searchmember.ReportCellMeetingRegisterSearchMemberActivity.Companion.MEMBER_NAME
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/** Confirms a member found as a new member of the cell; the name goes back to the report. */
class ReportCellMeetingRegisterAddMemberActivity : AppCompatActivity() {

    private val viewModel: ReportCellMeetingRegisterAddMemberViewModel by viewModel {
        // The meeting extra is required, and the !! throws if it is absent. startForResult always
        // supplies it.
        parametersOf(ReportCellMeetingRegisterMemberStatus.PARTICIPANT, intent.getParcelableExtra<ReportCellMeetingUI>(MEETING_KEY)!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ReportCellMeetingRegisterAddMemberActivityBinding =
            DataBindingUtil.setContentView(this, R.layout.report_cell_meeting_register_add_member_activity)
        binding.addMemberName.text = getString(R.string.report_cell_meeting_register_add_member_question, intent.getStringExtra(MEMBER_NAME))
        // With no id extra, add receives the default 0. The id and name keys are the search
        // screen's, so its result extras can be passed on as they are.
        binding.addMemberConfirm.setOnClickListener { viewModel.add(intent.getIntExtra(MEMBER_ID, 0)) }
        // error is nullable, and a null value shows no toast.
        viewModel.error.observe(this) { message -> if (message != null) Toast.makeText(this, message, Toast.LENGTH_LONG).show() }
        viewModel.added.observe(this) { name ->
            setResult(Activity.RESULT_OK, Intent().putExtra(MEMBER_NAME, name))
            finish()
        }
    }

    companion object {
        private const val MEETING_KEY = "br.com.velrerix.meeting_report"

        @JvmStatic
        fun startForResult(activity: Activity, requestCode: Int, meeting: ReportCellMeetingUI, memberId: Int, memberName: String?) {
            activity.startActivityForResult(
                Intent(activity, ReportCellMeetingRegisterAddMemberActivity::class.java)
                    .putExtra(MEETING_KEY, meeting).putExtra(MEMBER_ID, memberId).putExtra(MEMBER_NAME, memberName), requestCode
            )
        }
    }
}
