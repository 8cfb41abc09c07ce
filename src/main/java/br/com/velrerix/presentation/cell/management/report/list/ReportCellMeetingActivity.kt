/*
 * Lists a cell's meeting reports in tabs, a page at a time, and opens each one for filling in or
 * viewing. The view model is built from the intent's cell id, name and category ordinal. Tabs call
 * select, the adapter's load-more hook calls loadNextPage, and each meetings emission drives the
 * progress bar, the message and the adapter. The register and detail screens start for a result,
 * and an OK result makes the view model refresh both the list and the pending count.
 */
package br.com.velrerix.presentation.cell.management.report.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ticket.ReportCellMeetingActivityBinding
import app.binding.ticket.ReportCellMeetingItemBinding
import androidx.recyclerview.widget.RecyclerView
import br.com.velrerix.presentation.cell.management.CellManagementNavigate
import br.com.velrerix.presentation.cell.management.report.register.ReportCellMeetingRegisterActivity
import br.com.velrerix.presentation.cell.management.report.detail.ReportCellMeetingDetailActivity
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.base.extensions.gone
import br.com.velrerix.presentation.base.extensions.visible
import br.com.velrerix.presentation.model.Status
import com.google.android.material.tabs.TabLayout
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pagination.KidsResponse
import ui.cellreport.CellMeetingRecordAdapter

/** A cell's meeting reports, with tabs for all, pending and filled ones. */
class ReportCellMeetingActivity : AppCompatActivity() {

    private val viewModel: ReportCellMeetingViewModel by viewModel {
        // Missing extras give cell id 0, an empty name and category ordinal 0, which is the first
        // tab.
        parametersOf(intent.getLongExtra(CELL_ID, 0), intent.getStringExtra(CELL_NAME).orEmpty(), intent.getIntExtra(MEETING_TYPE, 0))
    }
    private lateinit var binding: ReportCellMeetingActivityBinding
    private val adapter = CellMeetingRecordAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.report_cell_meeting_activity)
        title = viewModel.cellName
        binding.reportCellMeetingList.layoutManager = LinearLayoutManager(this)
        binding.reportCellMeetingList.adapter = adapter
        adapter.onLoadMore = viewModel::loadNextPage
        // Rows get their click listener as they attach, reading the meeting from the row's data
        // binding. Each item view must therefore be the root of a ReportCellMeetingItemBinding
        // with member set.
        binding.reportCellMeetingList.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) = view.setOnClickListener {
                val meeting = DataBindingUtil.getBinding<ReportCellMeetingItemBinding>(view)!!.member
                // reported is also true for canceled meetings in the view model's mapping, so
                // those open the detail rather than the register screen.
                navigate(if (meeting.reported) CellManagementNavigate.REPORT_DETAIL else CellManagementNavigate.REPORT_NEW, meeting)
            }

            override fun onChildViewDetachedFromWindow(view: View) = Unit
        })
        setupTabs()
        // The count is both the plural selector and the number formatted in; for example, 1 picks
        // the singular text showing 1. The label is made visible only once a count arrives.
        viewModel.pendingCount.observe(this) { count ->
            binding.reportCellMeetingPending.text =
                resources.getQuantityString(R.plurals.report_cell_meeting_pending_count, count.toInt(), count.toInt())
            binding.reportCellMeetingPending.visible()
        }
        viewModel.meetings.observe(this) { resource ->
            if (resource.status == Status.LOADING) binding.reportCellMeetingProgress.visible() else binding.reportCellMeetingProgress.gone()
            val message = when {
                resource.status == Status.ERROR -> resource.message
                // The empty text shows only when the adapter held no items before this emission
                // and this page is empty too, so an empty later page after earlier rows does not
                // show it.
                resource.status == Status.SUCCESS && adapter.getContentItemCount() == 0 &&
                    (resource.data as KidsResponse<*>).items.isEmpty() -> getString(R.string.report_cell_meeting_msg_empty)
                else -> null
            }
            binding.reportCellMeetingMessage.text = message
            if (message == null) binding.reportCellMeetingMessage.gone() else binding.reportCellMeetingMessage.visible()
            // On error the adapter is left untouched, so rows already loaded stay under the
            // message.
            if (resource.status != Status.ERROR) adapter.setData(resource)
        }
    }

    private fun navigate(target: CellManagementNavigate, meeting: ReportCellMeetingUI) {
        when (target) {
            CellManagementNavigate.REPORT_NEW -> ReportCellMeetingRegisterActivity.startForResult(this, REPORT_REQUEST, meeting)
            CellManagementNavigate.REPORT_DETAIL -> ReportCellMeetingDetailActivity.startForResult(this, REPORT_REQUEST, meeting)
            else -> Unit
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from either report screen reloads; a canceled one leaves the list as
        // it was.
        if (requestCode == REPORT_REQUEST && resultCode == RESULT_OK) viewModel.refresh()
    }

    private fun setupTabs() {
        val tabs = binding.reportCellMeetingTabs
        // As with the material tabs, tabs are added before the listener, so the initial selection
        // does not call select again.
        ReportCellMeetingCategoryUI.values().forEach { tabs.addTab(tabs.newTab().setText(it.stringRes).setTag(it), it == viewModel.category.value) }
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = viewModel.select(tab.tag as ReportCellMeetingCategoryUI)
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
    }

    companion object {
        private const val CELL_ID = "br.com.velrerix.cell_id"
        private const val CELL_NAME = "br.com.velrerix.cell_name"
        private const val MEETING_TYPE = "br.com.velrerix.meeting_type"
        private const val REPORT_REQUEST = 98

        @JvmStatic
        fun start(context: Context, cellId: Long, cellName: String, category: ReportCellMeetingCategoryUI) {
            // The category travels as its ordinal, which the view model uses as an index into
            // ReportCellMeetingCategoryUI values.
            context.startActivity(Intent(context, ReportCellMeetingActivity::class.java)
                .putExtra(CELL_ID, cellId).putExtra(CELL_NAME, cellName).putExtra(MEETING_TYPE, category.ordinal))
        }
    }
}
