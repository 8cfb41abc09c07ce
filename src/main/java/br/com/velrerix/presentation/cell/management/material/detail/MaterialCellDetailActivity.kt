/*
 * Shows one cell material and downloads and opens its PDF. The launcher methods put the material,
 * its resource uri and the cell name into the intent, and the view model is built from those
 * extras. The view model's navigation events drive the download: a processing event with a loaded
 * resource goes through the permissions dispatcher into startDownload. startDownload either opens
 * a copy already saved under the app's documents folder or queues a DownloadManager request. When
 * that download completes, the receiver checks the result and opens the file through a chooser.
 * filePattern is set in onCreate, while filePath and downloadId are set by startDownload and read
 * by the receiver.
 */
package br.com.velrerix.presentation.cell.management.material.detail

import android.app.Activity
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import androidx.core.content.FileProvider
import delegates.BindingDelegates
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import app.binding.ticket.MaterialCellDetailActivityBinding
import br.com.velrerix.presentation.base.activity.BaseActivity
import br.com.velrerix.presentation.cell.management.material.list.MaterialCellUI
import br.com.velrerix.presentation.model.Status
import dialog.LoadingDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import permissions.RationaleRequest
import app.util2.ToastUtils
import helper.DialogUtils
import snackbar.SnackbarHelper as MessageUtils
import java.io.File

/**
 * Activity to present a selected cell material.
 */
class MaterialCellDetailActivity : BaseActivity() {
    /**
     * These keys are shared by both launchers and by the view model factory, so renaming one must
     * be done in all three places.
     */
    companion object Launcher {
        private const val CELL_MATERIAL_PARAM = "br.com.velrerix.cell_material"
        private const val CELL_MATERIAL_RESOURCE_URI_PARAM = "br.com.velrerix.cell_material_resource_uri"
        private const val CELL_MATERIAL_CELL_NAME = "br.com.velrerix.cell_material_cell_name"

        /**
         * @param activity The calling Activity.
         * @param materialCellUI The selected material.
         */
        fun startWithMaterial(activity: Activity, materialCellUI: MaterialCellUI, cellName: String) {
            val intent = Intent(activity, MaterialCellDetailActivity::class.java)
            intent.putExtra(CELL_MATERIAL_PARAM, materialCellUI)
            intent.putExtra(CELL_MATERIAL_RESOURCE_URI_PARAM, materialCellUI.resourceUri)
            intent.putExtra(CELL_MATERIAL_CELL_NAME, cellName)
            activity.startActivity(intent)
        }

        /**
         * @param activity The calling Activity.
         * @param materialResourceUri The uri of the resource to download and present.
         */
        fun startWithResourceUri(activity: Activity, materialResourceUri: String, cellName: String) {
            val intent = Intent(activity, MaterialCellDetailActivity::class.java)
            intent.putExtra(CELL_MATERIAL_RESOURCE_URI_PARAM, materialResourceUri)
            intent.putExtra(CELL_MATERIAL_CELL_NAME, cellName)
            activity.startActivity(intent)
        }
    }

    private val binding by BindingDelegates.dataBinding<MaterialCellDetailActivityBinding>(R.layout.material_cell_detail_activity)

    /**
     * The three parameters are passed as material, resource uri and cell name, and the view
     * model's constructor must take them in this order.
     */
    private val viewModel: MaterialCellDetailViewModel by viewModel { parametersOf(intent.getParcelableExtra(CELL_MATERIAL_PARAM), intent.getStringExtra(CELL_MATERIAL_RESOURCE_URI_PARAM), intent.getStringExtra(CELL_MATERIAL_CELL_NAME)) }

    /**
     * Holds a folder path ending in %s, which is replaced by the material id; for example, id 42
     * gives .../Material_de_Célula/42.
     */
    private lateinit var filePattern: String
    /**
     * This stays 0 until a download is queued, and the receiver compares completed ids against it.
     */
    private var downloadId: Long = 0
    /**
     * This is the destination of the newest queued download, and the receiver opens it after
     * completion.
     */
    private var filePath: String = ""

    private lateinit var mDownloadingDialog: LoadingDialog

    // Opens the downloaded file once the download started by this screen completes.
    private val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // Completions of other apps' or older downloads are ignored, and a missing extra falls
            // back to -1, which never matches a queued id.
            if (downloadId != intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)) {
                return
            }

            val downloadManager = applicationContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            // A null cursor, an empty cursor or a STATUS_FAILED row all count as failure; any
            // other status goes on to open the file.
            val failed = downloadManager.query(DownloadManager.Query().setFilterById(downloadId))?.use { cursor ->
                !cursor.moveToFirst() ||
                    cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_FAILED
            } ?: true
            if (failed) {
                // The error event makes bindNavigation cancel the loading dialog.
                viewModel.navigate(MaterialCellDetailNavigationOption.MATERIAL_DOWNLOAD_ERROR)
                return
            }

            MessageUtils.show(applicationContext, binding.root, R.string.material_cell_detail_download_file_success)

            val file = File(filePath)
            // FileProvider throws IllegalArgumentException if this authority has no configured
            // provider, or if the file lies outside the provider's configured paths.
            val uri = FileProvider.getUriForFile(applicationContext, "br.com.cadena.smartradio.radiodeuseamorsaopaulo.provider", file)

            // The processed event dismisses the loading dialog before the chooser appears.
            viewModel.navigate(MaterialCellDetailNavigationOption.MATERIAL_DOWNLOAD_PROCESSED)

            openPdf(uri)
        }
    }

    /**
     * Initializes all the structures of the class.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        binding.executePendingBindings()

        setupToolbar()
        bindNavigation()
        createDownloadingDialog()
        bindNomenclatures()

        // The app-specific external documents folder is used as the base for every saved material.
        val externalDir: File? = applicationContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        val folderPath = externalDir?.absolutePath + "/Material_de_C\u00e9lula/"
        filePattern = "$folderPath%s"

        val downloadFilter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        // The receiver stays registered from onCreate until onDestroy, so a completion is handled
        // whenever this activity is alive.
        registerReceiver(downloadReceiver, downloadFilter)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(downloadReceiver)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The result is forwarded so the dispatcher can call startDownload or one of the denial
        // handlers below.
        MaterialCellDetailActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults)
    }

    fun showReadPermissionDenied() {
        val text = getString(R.string.request_permission_read_external_storage_denied)
        ToastUtils.show(this, text)
    }

    fun showReadPermissionNeverAsk() {
        val text = getString(R.string.request_permission_read_external_storage_never_ask)
        ToastUtils.show(this, text)
    }

    fun showReadPermissionRationale(request: RationaleRequest) {
        // The first listener and label form the "No" button, which cancels the request, and the
        // second form the "Yes" button, which proceeds with it.
        DialogUtils.createDialog(
            this,
            getString(R.string.label_confirm),
            getString(R.string.request_permission_read_external_storage_rationale),
            { dialog, _ -> onCancelRequest(request, dialog) },
            getString(R.string.label_no),
            { dialog, _ -> onProceedRequest(request, dialog) },
            getString(R.string.label_yes)
        ).show()
    }

    private fun onCancelRequest(request: RationaleRequest, dialog: DialogInterface) {
        dialog.dismiss()
        request.cancel()
    }

    private fun onProceedRequest(request: RationaleRequest, dialog: DialogInterface) {
        dialog.dismiss()
        request.proceed()
    }

    private fun bindNavigation() {
        viewModel.navigation.observe(this) {
            when (it) {
                // super.onBackPressed is called here to close the screen.
                MaterialCellDetailNavigationOption.BACK -> super.onBackPressed()
                MaterialCellDetailNavigationOption.MATERIAL_DOWNLOAD_PROCESSING -> {
                    // The event is ignored unless the resource has loaded with SUCCESS, which also
                    // keeps the MaterialCellUI casts below from receiving null.
                    if (viewModel.resource.value?.status == Status.SUCCESS) MaterialCellDetailActivityPermissionsDispatcher.startDownloadWithPermissionCheck(this)
                }
                // The error and processed events both cancel the dialog, because it cannot be
                // dismissed by the user.
                MaterialCellDetailNavigationOption.MATERIAL_DOWNLOAD_ERROR -> mDownloadingDialog.cancel()
                MaterialCellDetailNavigationOption.MATERIAL_DOWNLOAD_PROCESSED -> mDownloadingDialog.cancel()
                else -> Unit
            }
        }
    }

    private fun bindNomenclatures() {
        viewModel.title.observe(this) {
            // Each emitted title replaces the toolbar title set in setupToolbar.
            this@MaterialCellDetailActivity.setTitle(it)
        }
    }

    /**
     * Returns true after opening a file already saved for this material, so startDownload skips
     * the network. The resource data must be a MaterialCellUI, otherwise the cast throws.
     */
    private fun openExistingFile(): Boolean {
        val data = viewModel.resource.value?.data
        val material = data as MaterialCellUI
        // This local filePath shadows the field, so opening a cached file leaves the field
        // unchanged.
        val filePath = String.format(filePattern, material.id)

        val file = File(filePath)
        if (!file.exists()) return false

        val uri = FileProvider.getUriForFile(applicationContext, "br.com.cadena.smartradio.radiodeuseamorsaopaulo.provider", file)

        viewModel.navigate(MaterialCellDetailNavigationOption.MATERIAL_DOWNLOAD_PROCESSED)
        openPdf(uri)

        return true
    }

    private fun openPdf(uri: Uri) {
        try {
            val pdfIntent = Intent(Intent.ACTION_VIEW)
            pdfIntent.setDataAndType(uri, "application/pdf")
            // The read grant lets the chosen viewer open the content uri, which it could not read
            // otherwise.
            pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            startActivity(
                Intent.createChooser(
                    pdfIntent,
                    getString(R.string.material_cell_detail_download_file_complete_open_pdf)
                )
            )
        } catch (e: ActivityNotFoundException) {
            // This handles the case where no app can view the PDF, so the user gets a toast
            // instead of a crash.
            ToastUtils.show(
                this,
                getString(R.string.material_cell_detail_download_file_complete_no_pdf_reader)
            )
        }
    }

    private fun createDownloadingDialog() {
        // The dialog is not cancelable, so only the processed or error events close it.
        mDownloadingDialog = LoadingDialog.LoadingDialogBuilder(this)
            .setCancelable(false)
            .setTexts(
                R.string.material_cell_detail_download_file_loading_title,
                R.string.material_cell_detail_download_file_loading_subtitle
            )
            .build()
    }

    private fun setupToolbar() {
        binding.toolbarLayout.toolbar.apply {
            setSupportActionBar(this)
        }
        // The cell name comes from the intent extra, passed through the view model.
        setTitle(getString(R.string.material_cell_detail_toolbar_title, viewModel.cellName))
    }

    fun startDownload() {
        // The call returns early when a saved copy exists, so a second tap opens the cached file
        // without downloading again.
        if (openExistingFile()) return

        val data = viewModel.resource.value?.data
        val material = data as MaterialCellUI

        // The dialog is shown before the download is queued and stays open until the receiver
        // reports a result.
        mDownloadingDialog.show()
        filePath = String.format(filePattern, material.id)
        // A null url becomes an empty Uri, which the DownloadManager.Request constructor rejects,
        // because it only accepts http and https.
        val downloadUri = Uri.parse(material.url ?: "")

        val file = File(filePath)

        val downloadRequest = DownloadManager.Request(downloadUri)
            .setTitle("Material de C\u00e9lula")
            .setDescription("Download")
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            .setDestinationUri(Uri.fromFile(file))
            .setAllowedOverMetered(true)
            .setAllowedOverRoaming(true)

        val downloadManager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager

        // The returned id overwrites any earlier one, so only the newest download's completion is
        // acted on.
        downloadId = downloadManager.enqueue(downloadRequest)
    }
}
