/*
 * Lets the user type a name and searches on every change through its view model, then lists the
 * matching profiles. Tapping a profile returns its id and name under MEMBER_ID and MEMBER_NAME and
 * closes the screen. The caller starts it for a result through startForResult with the meeting,
 * which the view model needs for the cell's id. The companion's public keys are the same ones the
 * add-member screen reads, so a pick can be handed straight on to it.
 */
package br.com.velrerix.presentation.cell.management.report.register.searchmember

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ticket.ReportCellMeetingRegisterSearchMemberActivityBinding
import app.binding.ticket.ReportCellMeetingRegisterSearchMemberItemBinding
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.data.network.model.cell.CellMemberProfileResponse
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingUI
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterMemberStatus
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/** Finds a member of the church by name; the one picked goes back to the report. */
class ReportCellMeetingRegisterSearchMemberActivity : AppCompatActivity() {

    private val viewModel: ReportCellMeetingRegisterSearchMemberViewModel by viewModel {
        // Reading the meeting with !! throws when the extra is missing. startForResult always
        // provides it.
        parametersOf(ReportCellMeetingRegisterMemberStatus.PARTICIPANT, intent.getParcelableExtra<ReportCellMeetingUI>(MEETING_KEY)!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ReportCellMeetingRegisterSearchMemberActivityBinding =
            DataBindingUtil.setContentView(this, R.layout.report_cell_meeting_register_search_member_activity)
        binding.searchMemberList.layoutManager = LinearLayoutManager(this)
        // Each keystroke starts a search, and the view model cancels the one still running, so a
        // slow earlier term does not overwrite a newer one.
        binding.searchMemberInput.doAfterTextChanged { viewModel.search(it.toString()) }
        // Every result list gets a new adapter instead of changing the old one's data, so each
        // search replaces the whole list.
        viewModel.results.observe(this) { binding.searchMemberList.adapter = ProfileAdapter(it, ::pick) }
        // When the error carries no message, the value is null and the message text is cleared.
        viewModel.error.observe(this) { binding.searchMemberMessage.text = it }
    }

    private fun pick(profile: CellMemberProfileResponse) {
        // The result Intent carries only these two extras, and the caller reads them back by the
        // same keys.
        setResult(Activity.RESULT_OK, Intent().putExtra(MEMBER_ID, profile.id).putExtra(MEMBER_NAME, profile.name))
        finish()
    }

    /**
     * The list is fixed for the adapter's life, since each search result builds a new adapter.
     */
    private class ProfileAdapter(private val profiles: List<CellMemberProfileResponse>, private val onClick: (CellMemberProfileResponse) -> Unit) :
        RecyclerView.Adapter<ProfileAdapter.Holder>() {
        class Holder(val binding: ReportCellMeetingRegisterSearchMemberItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ReportCellMeetingRegisterSearchMemberItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = profiles.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.binding.searchMemberItemName.text = profiles[position].name
            // The captured position stays valid because this adapter's list never changes after it
            // is made.
            holder.itemView.setOnClickListener { onClick(profiles[position]) }
        }
    }

    companion object {
        /**
         * These keys are public because the add-member screen sends and receives the same extras.
         */
        const val MEMBER_ID = "br.com.velrerix.member_id"
        const val MEMBER_NAME = "br.com.velrerix.member_name"
        /**
         * Same string as the add-member screen's MEETING_KEY, though each is private to its own
         * class.
         */
        private const val MEETING_KEY = "br.com.velrerix.meeting_report"

        @JvmStatic
        fun startForResult(activity: Activity, requestCode: Int, meeting: ReportCellMeetingUI) {
            activity.startActivityForResult(
                Intent(activity, ReportCellMeetingRegisterSearchMemberActivity::class.java).putExtra(MEETING_KEY, meeting), requestCode
            )
        }
    }
}
