/*
 * Lists one folder of the church's files, or the root when no folder id is given, as two stacks of
 * buttons: subfolders and files. Each state from DownloadHomeViewModel shows a message for
 * loading, empty or error. Its content either replaces the rows on page 0 or is appended to them
 * on later pages. A folder row opens another copy of this screen for that folder, a file row opens
 * its detail, and the more button asks for the next page through onRefresh.
 */
package br.com.velrerix.presentation.download.pages.download_home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.base.activity.BaseActivity
import br.com.velrerix.presentation.download.fragments.download_home.DownloadHomeListener
import br.com.velrerix.presentation.download.fragments.download_home.DownloadHomeViewModel
import br.com.velrerix.presentation.download.pages.download_detail.DownloadDetailActivity
import br.com.velrerix.presentation.download.pages.download_search.DownloadSearchActivity
import br.com.velrerix.presentation.model.Status
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The church's files: the folders and files of a folder (the root when none), a page at a time. */
class DownloadHomeActivity : BaseActivity(), DownloadHomeListener {
    private val viewModel: DownloadHomeViewModel by viewModel()
    /**
     * Negative ids stand for no folder. start stores -1 for null, and any value below 0 reads back
     * as null, meaning the root.
     */
    private val folderId: Int? get() = intent.getIntExtra(EXTRA_FOLDER_ID, -1).takeIf { it >= 0 }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.download_home_activity)
        // Without a folder name the layout's own title stays.
        intent.getStringExtra(EXTRA_FOLDER_NAME)?.let { requireViewById<TextView>(R.id.download_home_title).text = it }
        val folders = requireViewById<LinearLayout>(R.id.download_home_folders)
        val files = requireViewById<LinearLayout>(R.id.download_home_files)
        val message = requireViewById<TextView>(R.id.download_home_message)
        val retry = requireViewById<View>(R.id.download_home_retry)
        val more = requireViewById<View>(R.id.download_home_more)
        requireViewById<View>(R.id.download_home_search).setOnClickListener { DownloadSearchActivity.start(this) }
        retry.setOnClickListener { onRetry() }
        more.setOnClickListener { onRefresh() }
        // getListVisibility toggles the folders container and getEmptyVisibility toggles the files
        // container.
        viewModel.getListVisibility().observe(this) { folders.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.getEmptyVisibility().observe(this) { files.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.getUiState().observe(this) { state ->
            message.visibility = if (state.status == Status.SUCCESS) View.GONE else View.VISIBLE
            message.text = when (state.status) {
                Status.LOADING -> getString(R.string.download_loading)
                Status.EMPTY_RESPONSE -> getString(R.string.download_folder_empty)
                Status.ERROR -> state.message ?: getString(R.string.download_error)
                Status.SUCCESS -> ""
            }
            retry.visibility = if (state.status == Status.ERROR) View.VISIBLE else View.GONE
            val content = state.data ?: return@observe
            // Page 0 clears both containers first. For example, page 0 with 3 folders shows 3, and
            // page 1 with 2 more adds them below for 5 in all.
            if (content.pageMeta.page == 0L) {
                folders.removeAllViews()
                files.removeAllViews()
            }
            // A folder opens another DownloadHomeActivity on top, with its id and its name as the
            // title. A null file title becomes an empty label.
            content.folders.forEach { folder -> folders.addView(row(folder.name) { start(this, folder.id.toInt(), folder.name) }) }
            content.files.forEach { file -> files.addView(row(file.title.orEmpty()) { DownloadDetailActivity.start(this, file.id) }) }
            // The more button stays visible while the page meta names a next page.
            more.visibility = if (content.pageMeta.next != null) View.VISIBLE else View.GONE
        }
        // The first page is requested on every creation of the screen.
        viewModel.fetchData(folderId)
    }

    private fun row(text: String, onClick: () -> Unit) = Button(this).apply {
        this.text = text
        isAllCaps = false
        setOnClickListener { onClick() }
    }

    /** The next page of the folder. */
    override fun onRefresh() = viewModel.fetchData(folderId)

    override fun onRetry() = viewModel.onRetryClick()

    companion object {
        private const val EXTRA_FOLDER_ID = "br.com.velrerix.presentation.download.folder_id"
        private const val EXTRA_FOLDER_NAME = "br.com.velrerix.presentation.download.folder_name"

        fun start(context: Context, folderId: Int? = null, folderName: String? = null) {
            context.startActivity(Intent(context, DownloadHomeActivity::class.java)
                .putExtra(EXTRA_FOLDER_ID, folderId ?: -1).putExtra(EXTRA_FOLDER_NAME, folderName))
        }
    }
}
