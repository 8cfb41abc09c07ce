/*
 * Starts DownloadManager downloads for DownloadFile items, reuses or replaces a copy already on
 * disk, and opens the finished file in an app chooser through a FileProvider content URI.
 * download() builds the target path from filePathFormat, enqueues the request and records its id
 * in downloadId. The registered completion receiver later checks that id, queries the download's
 * status and opens the file. The downloading flag and downloadQueue live in the companion, so
 * every instance in the process shares them. downloadId and downloadPath belong to one instance
 * and are overwritten by each new enqueue.
 */
package br.com.velrerix.presentation.utils.management.download_file

import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.domain.model.download.DownloadFile
import java.io.File
import java.net.URI
import java.net.URISyntaxException
import logging.Logger
import utils.showToast

/**
 * Saves DownloadFile items into a named folder under the app's external Documents directory and
 * opens each one once DownloadManager reports it successful. The constructor throws
 * IllegalStateException when that directory is unavailable, and it registers a completion receiver
 * on the activity until the activity is destroyed.
 */
class DownloadFileManagement(
    private val activity: FragmentActivity,
    private val downloadFileManagementListener: DownloadFileManagementListener,
    folder: String,
    private val overwriteExisting: Boolean = false
) {
    // Absolute folder path followed by "%s", which is replaced with the file name
    private val filePathFormat: String

    /**
     * Pairs a queued file with an action that completeCallback runs when a download with the same
     * last URL segment finishes; the default action does nothing.
     */
    class DownloadFileWithCallback(val downloadFile: DownloadFile) {
        var callback: () -> Unit = {}
    }

    companion object {
        /**
         * Shared by all instances and writable only from this class: set true on enqueue, and
         * false on failure, deletion, reuse or completion.
         */
        var downloading = false
            private set
        val downloadQueue = mutableListOf<DownloadFileWithCallback>()
    }

    /**
     * Only the id from the most recent enqueue is kept, so the receiver reacts to that download
     * alone and ignores broadcasts carrying other ids.
     */
    private var downloadId: Long = 0
    private var downloadPath: String = ""

    private val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            // An ISDELETED extra takes precedence over the id check and reports deletion whatever
            // id the broadcast carries.
            val isDeleted = intent.getBooleanExtra("ISDELETED", false)

            if (isDeleted) onDeleted()
            else if (downloadId == id) {
                // A failed status clears the flag and notifies the listener without touching
                // downloadQueue, so that entry stays queued.
                if (!isDownloadSuccessful(id)) {
                    Logger
                        .tag("DownloadError")
                        .error("Falha no download")
                    downloading = false
                    downloadFileManagementListener.onDownloadFailed()
                    return
                }
                val file = File(downloadPath)
                // The file is opened before its callback runs and before onFinished tells the
                // listener.
                toContentUri(file).also {
                    openFile(it)
                    completeCallback(it)
                    onFinished()
                }
            }
        }
    }

    init {
        val storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
            ?.let { File(it, folder).absolutePath }
            ?: throw IllegalStateException("Save directory could not be created")

        filePathFormat = "${storageDir}%s"
        activity.registerReceiver(downloadReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        // Unregistering on ON_DESTROY pairs with the registration above, so the receiver does not
        // outlive the activity.
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) activity.unregisterReceiver(downloadReceiver)
        })
    }

    private fun isDownloadSuccessful(id: Long): Boolean {
        val downloadManager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // Counts as success when the cursor exists, has a row and the status is anything but
        // STATUS_FAILED, so a pending or running download also passes; a null cursor or an empty
        // result gives false.
        return downloadManager.query(DownloadManager.Query().setFilterById(id))?.use { c ->
            c.moveToFirst() &&
                c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) != DownloadManager.STATUS_FAILED
        } == true
    }

    private fun onFinished() {
        downloading = false
        downloadFileManagementListener.onDownloadFinished()
    }

    private fun trackDownload(file: DownloadFile) {
        downloading = true
        downloadQueue.add(DownloadFileWithCallback(file))
    }

    /**
     * When a copy exists, it is opened at once and the listener gets onDownloadFinished even
     * though nothing was downloaded.
     */
    private fun tryReuseFile(file: DownloadFile): Boolean {
        return openIfExists(file).also {
            if (it) onFinished()
        }
    }

    private fun onDeleted() {
        downloading = false
        downloadFileManagementListener.onDownloadDeleted()
    }

    private fun deleteFile(file: DownloadFile): Boolean {
        val existingFile = resolveFile(file)
        if (existingFile.exists()) {
            existingFile.delete()
            return true
        }

        return false
    }

    /**
     * Returns true only when a request was enqueued. False covers an existing copy that was opened
     * instead, a non-http(s) URL, or any exception; the last two are logged under DownloadError.
     * With overwriteExisting the old copy is deleted first and is never reused.
     */
    fun download(downloadFile: DownloadFile): Boolean {
        return try {
            if (overwriteExisting) {
                deleteFile(downloadFile)
            } else if (tryReuseFile(downloadFile)) {
                return false
            }

            if (!downloadFile.uri.isHttpUrl()) {
                Logger
                    .tag("DownloadError")
                    .error("URL inválida")

                return false
            }

            // downloadPath must be set before the enqueue, because the receiver later reads it to
            // find the file to open.
            downloadPath = downloadFile.buildFilePath()

            downloadFile
                .buildRequest(downloadPath)
                .enqueue()

            // Tracking happens after the enqueue, so an enqueue that throws leaves the flag and
            // the queue unchanged.
            trackDownload(downloadFile)

            true
        } catch (s: SecurityException) {
            Logger
                .tag("DownloadError")
                .error("Erro de segurança: ${s.message}")
            false
        } catch (i: IllegalArgumentException) {
            Logger
                .tag("DownloadError")
                .error("Argumento ilegal: ${i.message}")
            false
        } catch (e: Exception) {
            Logger
                .tag("DownloadError")
                .error("Erro desconhecido: ${e.message}")
            false
        }
    }

    /**
     * Produces the same path as resolveFile, so reuse, deletion and the download target all refer
     * to one file.
     */
    private fun DownloadFile.buildFilePath() = String.format(filePathFormat, fileName)

    private fun DownloadFile.buildRequest(path: String): DownloadManager.Request {
        val file = File(path)

        return DownloadManager.Request(Uri.parse(uri ?: ""))
            .setTitle("Download")
            .setDescription("Download")
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            .setDestinationUri(Uri.fromFile(file))
            .setAllowedOverMetered(true)
            .setAllowedOverRoaming(true)
    }

    private fun DownloadManager.Request.enqueue() {
        val downloadManager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        downloadId = downloadManager.enqueue(this)
    }

    fun resolveFile(downloadFile: DownloadFile): File {
        val path = String.format(filePathFormat, downloadFile.fileName)
        return File(path)
    }

    fun toContentUri(file: File): Uri {
        // The authority must match a FileProvider declared by the app, and the file must lie under
        // a path that provider shares; otherwise getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(
            activity,
            "br.com.cadena.smartradio.radiodeuseamorsaopaulo.provider",
            file
        )
    }

    private fun openIfExists(file: DownloadFile): Boolean {
        val existingFile = resolveFile(file)

        return if (existingFile.exists()) {
            val uri = toContentUri(existingFile)
            openFile(uri)

            true
        } else {
            false
        }
    }

    private fun String?.isHttpUrl(): Boolean = this
        ?.run {
            try {
                val uri = URI(this)
                "http" == uri.scheme || "https" == uri.scheme
            } catch (s: URISyntaxException) {
                false
            }
        } == true

    private fun openFile(uri: Uri) {
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                // The MIME type comes from the content resolver, so the chooser offers apps for
                // that type. The read grant lets the chosen app open the content URI.
                setDataAndType(uri, activity.contentResolver.getType(uri))
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.download_open_file)))
        } catch (anf: ActivityNotFoundException) {
            // Shown when no installed app can handle the view intent.
            activity.showToast(activity.getString(R.string.download_file_not_opened))
        }
    }

    // Runs and dequeues the callback whose file name matches the finished download
    private fun completeCallback(uri: Uri) {
        // find gives no index, so idx counts the elements visited; when the third entry matches,
        // idx goes 0, 1, 2 and ends at 2, the position removed below.
        var idx: Int? = null
        downloadQueue.find { f ->
            idx = idx?.let { it + 1 } ?: 0

            f.downloadFile.uri?.substringAfterLast("/") == uri.lastPathSegment
        }?.run {
            callback()
            downloadQueue.removeAt(idx!!)
        }
    }
}
