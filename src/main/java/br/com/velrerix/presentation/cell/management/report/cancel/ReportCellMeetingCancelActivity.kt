/*
 * Shows the screen for cancelling one cell meeting. The meeting comes in as an intent extra and
 * goes to the view model, and the user picks a reason from an autocomplete list. The activity only
 * reacts to the view model's LiveData: it fills the reason list, and each navigation value shows
 * or dismisses a blocking loading dialog, shows a failure toast, or closes the screen. On success
 * it returns RESULT_OK with the updated meeting under the same key used to launch it.
 */
package br.com.velrerix.presentation.cell.management.report.cancel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.ArrayAdapter
import androidx.lifecycle.Observer
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.base.activity.BaseActivity
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingUI
import app.binding.ticket.ReportCellMeetingCancelActivityBinding
import delegates.BindingDelegates
import dialog.LoadingDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.util2.ToastUtils

/**
 * This key is used both for the incoming meeting extra and for the meeting placed in the result
 * intent.
 */
private const val MEETING_KEY = "br.com.velrerix.meeting_report"

class ReportCellMeetingCancelActivity : BaseActivity() {
    private val bindingDelegate =
        BindingDelegates.dataBinding<ReportCellMeetingCancelActivityBinding>(R.layout.report_cell_meeting_cancel_activity)

    private val binding by bindingDelegate

    /**
     * The extra is cast with as?, so a missing extra or one of another type reaches the view model
     * as null.
     */
    private val viewModel: ReportCellMeetingCancelViewModel by viewModel {
        parametersOf(intent.getParcelableExtra<Parcelable>(MEETING_KEY) as? ReportCellMeetingUI)
    }

    private lateinit var mLoadingDialog: LoadingDialog

    private fun bindCancelReasons() {
        // Each emitted list builds a new adapter, and the labels keep the declaration order of
        // CancelReason.
        viewModel.model.reasons.observe(this, Observer {
            val reasonsAdapter = ArrayAdapter(
                applicationContext,
                R.layout.report_cell_meeting_cancel_autocomplete_textview_item,
                it
            )

            with(binding.cancelReasonInput) {
                setAdapter(reasonsAdapter)
                setListSelection(0)
            }
        })
    }

    private fun bindNavigation() {
        // For a cancel request the view model posts CANCEL_REQUEST_PROCESSING first, then
        // CANCEL_REQUEST_PROCESSED or CANCEL_REQUEST_ERROR once the use case returns. The dialog
        // shown by the first branch is therefore dismissed by one of the later two.
        viewModel.navigation.observe(this, Observer {
            when (it) {
                ReportCellMeetingCancelNavigationOption.BACK -> super.onBackPressed()

                ReportCellMeetingCancelNavigationOption.CANCEL_REQUEST_PROCESSING -> mLoadingDialog.show()

                ReportCellMeetingCancelNavigationOption.CANCEL_REQUEST_ERROR -> {
                    mLoadingDialog.cancel()
                    showCancelFailure()
                }

                ReportCellMeetingCancelNavigationOption.CANCEL_REQUEST_PROCESSED -> {
                    mLoadingDialog.cancel()
                    finishWithResult()
                    super.onBackPressed()
                }
                else -> {}
            }
        })
    }

    private fun showCancelFailure() {
        val text = getString(R.string.report_cell_meeting_cancel_fail)
        ToastUtils.showMessage(this, text)
    }

    private fun finishWithResult() {
        setResult(
            Activity.RESULT_OK,
            Intent().apply {
                // This reads ui after the view model has replaced it with the cancelled copy,
                // because that update happens before the PROCESSED event is posted.
                putExtra(MEETING_KEY, viewModel.ui.value as Parcelable?)
            }
        )
        super.onBackPressed()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbarInclude.toolbar)
        title = getString(R.string.report_cell_meeting_cancel_toolbar_title, viewModel.ui.value?.name)
    }

    /**
     * The dialog is not cancelable, so the user cannot dismiss it while the request is pending.
     */
    private fun createLoadingDialog() {
        mLoadingDialog = LoadingDialog.LoadingDialogBuilder(this)
            .setCancelable(false)
            .setMessages(
                R.string.report_cell_meeting_cancel_sending_cancel_title_request,
                R.string.report_cell_meeting_cancel_sending_cancel_subtitle_request
            ).build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(binding) {
            setViewModel(this@ReportCellMeetingCancelActivity.viewModel)
            executePendingBindings()
            // With a lifecycle owner set, LiveData bound in the layout updates the views while the
            // activity is active.
            setLifecycleOwner(this@ReportCellMeetingCancelActivity)
        }

        setupToolbar()
        // This must run before bindNavigation, because mLoadingDialog is lateinit and the
        // navigation observer uses it.
        createLoadingDialog()
        bindCancelReasons()
        bindNavigation()
    }

    companion object {
        /**
         * The activity is launched for a result, and requestCode comes back to the caller together
         * with the result intent.
         */
        fun start(
            activity: Activity,
            requestCode: Int,
            reportCellMeetingUI: ReportCellMeetingUI
        ) {
            activity.startActivityForResult(
                Intent(activity, ReportCellMeetingCancelActivity::class.java).apply {
                    putExtra(MEETING_KEY, reportCellMeetingUI)
                },
                requestCode
            )
        }
    }

}
