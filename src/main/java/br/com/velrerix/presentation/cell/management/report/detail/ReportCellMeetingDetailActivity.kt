/*
 * Shows one cell meeting report and lets the user open its editor or its material. The report
 * arrives as an intent extra and goes into the view model, which the layout binds to. Navigation
 * requests come back from the view model as LiveData values. An editor result replaces the report
 * in the view model, and going back returns that report under the same extra key, but only after
 * an edit.
 */
package br.com.velrerix.presentation.cell.management.report.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.recyclerview.widget.GridLayoutManager
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import app.binding.ticket.ReportCellMeetingDetailActivityBinding
import br.com.velrerix.presentation.base.activity.BaseActivity
import br.com.velrerix.presentation.cell.management.material.detail.MaterialCellDetailActivity
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingUI
import br.com.velrerix.presentation.cell.management.report.register.ReportCellMeetingRegisterActivity
import delegate.viewBinding as bindingDelegate
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import snackbar.SnackbarHelper

class ReportCellMeetingDetailActivity : BaseActivity() {
    private val binding by bindingDelegate<ReportCellMeetingDetailActivityBinding>(R.layout.report_cell_meeting_detail_activity)
    private val viewModel by viewModel<ReportCellMeetingDetailViewModel> {
        // A missing extra, or one of another type, becomes null through the safe cast, so the view
        // model may start with no report.
        val report = intent.getParcelableExtra<Parcelable>("br.com.velrerix.meeting_report") as? ReportCellMeetingUI
        parametersOf(report)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData used in the layout expressions would not update the
        // views.
        binding.lifecycleOwner = this
        binding.executePendingBindings()

        setupToolbar()
        setupRecyclers()

        observeNavigation()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 99 is the request code passed to the editor in handleNavigation; other codes and non-OK
        // results are ignored.
        when(requestCode) {
            // Request code used when opening the report editor
            99 -> when(resultCode) {
                Activity.RESULT_OK -> handleEditResult(data)
            }
        }
    }

    fun handleEditResult(data: Intent?) {
        // A result without the report extra is dropped silently: no message is shown and isEdited
        // stays unchanged.
        val updatedReport = data?.getParcelableExtra<ReportCellMeetingUI>("br.com.velrerix.meeting_report") ?: return
        SnackbarHelper.show(applicationContext, binding.root, R.string.report_cell_meeting_register_edit_success)
        viewModel.updateReport(updatedReport)
    }

    override fun onBackPressed() {
        val updatedReport = viewModel.ui.value

        // Hand the edited report back to the caller
        if (viewModel.isEdited && updatedReport != null) {
            val intent = Intent().apply { putExtra("br.com.velrerix.meeting_report", updatedReport) }
            setResult(Activity.RESULT_OK, intent)

            super.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    fun observeNavigation() {
        // Every value reaches this observer, including the idle value the view model resets to
        // after each option, which falls into the else branch.
        viewModel.navigation.observe(this) { handleNavigation(it) }
    }

    private fun handleNavigation(navigation: ReportCellMeetingDetailNavigationOption?) {
        when (navigation) {
            ReportCellMeetingDetailNavigationOption.BACK -> onBackPressed()
            ReportCellMeetingDetailNavigationOption.EDIT_REPORT -> viewModel.ui.value?.let { ui ->
                ReportCellMeetingRegisterActivity.startForResult(this, 99, ui)
            }
            // Assumes the report, its material and its resourceUri are all non-null; otherwise the
            // !! throws.
            ReportCellMeetingDetailNavigationOption.VIEW_MATERIAL -> MaterialCellDetailActivity.Launcher.startWithResourceUri(this, viewModel.ui.value?.material?.resourceUri!!, viewModel.ui.value?.subject ?: "")
            else -> Unit
        }
    }

    fun setupToolbar() {
        configureToolbar(binding.layoutToolbar.toolbar)

        val ui = viewModel.ui.value
        // The title is computed once, from the value present at creation; a null report takes the
        // canceled title with a null date argument.
        title = if (ui != null && !ui.isCanceled) getString(
            R.string.report_cell_meeting_detail_normal_toolbar_title,
            ui.meetingDate
        ) else getString(R.string.report_cell_meeting_detail_canceled_toolbar_title, ui?.meetingDate)
    }

    fun setupRecyclers() {
        // Each list needs its own layout manager, since one cannot be attached to two
        // RecyclerViews; both lay out members in two columns.
        val presentLayoutManager = GridLayoutManager(this, 2)
        val absentLayoutManager = GridLayoutManager(this, 2)

        binding.presentMembersList.apply {
            layoutManager = presentLayoutManager
            // The adapters start empty; their rows are filled only through setData.
            adapter = ReportCellMeetingMemberAdapter()
        }

        binding.absentMembersList.apply {
            layoutManager = absentLayoutManager
            adapter = ReportCellMeetingMemberAdapter()
        }
    }

    companion object {
        /**
         * The caller receives the report back in onActivityResult under this requestCode, and the
         * extra key matches the one the view model factory reads above.
         */
        fun startForResult(activity: Activity, requestCode: Int, report: ReportCellMeetingUI) {
            Intent(activity, ReportCellMeetingDetailActivity::class.java).apply {
                putExtra("br.com.velrerix.meeting_report", report)
            }.also { intent ->
                activity.startActivityForResult(intent, requestCode)
            }
        }
    }
}
