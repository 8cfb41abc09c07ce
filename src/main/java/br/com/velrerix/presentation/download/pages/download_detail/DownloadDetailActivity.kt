/*
 * Shows one downloadable item and runs its download: the ViewModel loads the detail and, on a
 * click, asks the backend to count the download, and the activity then either lists the plans to
 * choose from or saves the item. A plan click goes through the limit ViewModel, and its result is
 * saved the same way. Saving opens a link directly or hands a file to DownloadFileManagement. Its
 * callbacks move the local state, which both the status text and the one-at-a-time check in
 * isDownloadAllowed read.
 */
package br.com.velrerix.presentation.download.pages.download_detail

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.domain.model.download.Download
import br.com.velrerix.domain.model.download.DownloadFile
import br.com.velrerix.domain.model.download.DownloadStatus
import br.com.velrerix.domain.model.download.DownloadType
import br.com.velrerix.presentation.base.activity.BaseActivity
import br.com.velrerix.presentation.download.fragments.download_limit.DownloadLimitViewModel
import br.com.velrerix.presentation.model.Status
import br.com.velrerix.presentation.utils.management.download_file.DownloadFileManagement
import br.com.velrerix.presentation.utils.management.download_file.DownloadFileManagementListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import resource.Resource

/** A church file: its detail and download count; downloading it counts it, on a plan when the plans limit it, and saves and opens it. */
class DownloadDetailActivity : BaseActivity(), DownloadDetailListener, DownloadFileManagementListener {
    /**
     * Read from the launching intent on each access; an intent without the extra gives 0.
     */
    private val downloadId get() = intent.getIntExtra(EXTRA_DOWNLOAD_ID, 0)
    private val viewModel: DownloadDetailViewModel by viewModel { parametersOf(downloadId, this) }
    private val limitViewModel: DownloadLimitViewModel by viewModel()
    private lateinit var fileManagement: DownloadFileManagement
    private lateinit var status: TextView
    /**
     * Local to this instance: a recreated activity starts again from AVAILABLE_TO_DOWNLOAD, so a
     * transfer begun before the recreation does not block a new one.
     */
    private var state = DownloadStatus.AVAILABLE_TO_DOWNLOAD

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.download_detail_activity)
        fileManagement = DownloadFileManagement(this, this, FOLDER)
        // The ViewModel outlives a recreation and was built with the first activity as its
        // listener, so each new activity puts itself in that place.
        viewModel.listener = this
        status = requireViewById(R.id.download_detail_status)
        val plans = requireViewById<LinearLayout>(R.id.download_detail_plans)
        requireViewById<View>(R.id.download_detail_retry).setOnClickListener { viewModel.onRetryClick() }
        requireViewById<View>(R.id.download_detail_download).setOnClickListener { viewModel.download() }
        viewModel.downloadResource.observe(this) { resource ->
            show(resource)
            resource.data?.let { download ->
                status.text = ""
                requireViewById<TextView>(R.id.download_detail_title).text = download.title
                requireViewById<TextView>(R.id.download_detail_description).text = download.description
                showCount(download)
            }
        }
        // LiveData hands its current value to a new observer, and after a recreation that value
        // was already handled. It is remembered here and compared by identity so the file is not
        // saved a second time.
        val handledCount = viewModel.countResource.value
        viewModel.countResource.observe(this) { resource ->
            show(resource)
            val download = resource.data ?: return@observe
            plans.removeAllViews()
            // A limited item is not saved yet: one button per plan, showing its name and remaining
            // downloads, lets the member spend one of that plan's downloads.
            if (download.isSubscriptionLimited()) {
                status.text = getString(R.string.download_limit_choose_plan)
                download.subscriptionsList.forEach { plan ->
                    plans.addView(Button(this).apply {
                        text = getString(R.string.download_limit_plan, plan.name, plan.remaining)
                        isAllCaps = false
                        setOnClickListener { limitViewModel.useSubscription(download.id, plan) }
                    })
                }
            } else if (resource !== handledCount) save(download)
        }
        // The same replay guard, for the result of choosing a plan.
        val handledLimitCount = limitViewModel.countResource.value
        limitViewModel.countResource.observe(this) { resource ->
            show(resource)
            resource.data?.let { plans.removeAllViews(); if (resource !== handledLimitCount) save(it) }
        }
    }

    /**
     * The retry button only reloads the detail, so it shows only while the detail itself failed,
     * even when this resource is a failed count. An error without a message falls back to the
     * generic text.
     */
    private fun show(resource: Resource<*>) {
        requireViewById<View>(R.id.download_detail_retry).visibility =
            if (resource.status == Status.ERROR && viewModel.downloadResource.value?.status == Status.ERROR) View.VISIBLE else View.GONE
        if (resource.status == Status.ERROR) status.text = resource.message ?: getString(R.string.download_error)
        if (resource.status == Status.LOADING) status.text = getString(R.string.download_loading)
    }

    private fun showCount(download: Download) {
        requireViewById<TextView>(R.id.download_detail_count).text = resources.getQuantityString(R.plurals.download_count, download.downloadsCount, download.downloadsCount)
    }

    /** A link opens where it points; a file is saved to the device and opened once saved. */
    private fun save(download: Download) {
        showCount(download)
        if (download.type == DownloadType.LINK) {
            status.text = ""
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(download.url)))
            return
        }
        // The local name is the URL's last segment behind a slash, so a URL ending in
        // "files/report.pdf" gives "/report.pdf"; a null URL gives "/".
        val file = DownloadFile(download.url, "/" + download.url.orEmpty().substringAfterLast('/'))
        // When no transfer is started and the file is already saved, the status is left as it is.
        when {
            fileManagement.download(file) -> {
                state = DownloadStatus.DOWNLOADING
                status.text = getString(R.string.download_saving)
            }
            state != DownloadStatus.ALREADY_DOWNLOADED -> status.text = getString(R.string.download_error)
        }
    }

    /** One file at a time. */
    override fun isDownloadAllowed(download: Download) = state != DownloadStatus.DOWNLOADING

    override fun onDownloadFinished() {
        state = DownloadStatus.ALREADY_DOWNLOADED
        status.text = getString(R.string.download_saved)
    }

    override fun onDownloadFailed() {
        state = DownloadStatus.AVAILABLE_TO_DOWNLOAD
        status.text = getString(R.string.download_error)
    }

    override fun onDownloadDeleted() {
        state = DownloadStatus.AVAILABLE_TO_DOWNLOAD
        status.text = ""
    }

    companion object {
        private const val EXTRA_DOWNLOAD_ID = "br.com.velrerix.presentation.download.download_id"
        private const val FOLDER = "downloads"

        fun start(context: Context, downloadId: Int) {
            context.startActivity(Intent(context, DownloadDetailActivity::class.java).putExtra(EXTRA_DOWNLOAD_ID, downloadId))
        }
    }
}
