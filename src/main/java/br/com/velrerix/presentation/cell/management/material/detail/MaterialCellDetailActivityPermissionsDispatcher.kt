/*
 * Runs the storage permission check in front of the material download. If the permission is
 * granted, the download starts at once. Otherwise the activity first explains why when Android
 * asks for a rationale, and then the permission is requested. The activity must forward its
 * permission results to onRequestPermissionsResult, which matches them by the private request
 * code.
 */
package br.com.velrerix.presentation.cell.management.material.detail

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import permissions.RationaleRequest

/** Asks for the storage permission before the material's download, with the reason first when Android says to. */
object MaterialCellDetailActivityPermissionsDispatcher {
    private const val REQUEST_START_DOWNLOAD = 0
    private val PERMISSION_START_DOWNLOAD = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

    @JvmStatic
    fun startDownloadWithPermissionCheck(target: MaterialCellDetailActivity) {
        if (PERMISSION_START_DOWNLOAD.all { ContextCompat.checkSelfPermission(target, it) == PackageManager.PERMISSION_GRANTED }) {
            target.startDownload()
        } else if (PERMISSION_START_DOWNLOAD.any { ActivityCompat.shouldShowRequestPermissionRationale(target, it) }) {
            target.showReadPermissionRationale(object : RationaleRequest {
                override fun proceed() = ActivityCompat.requestPermissions(target, PERMISSION_START_DOWNLOAD, REQUEST_START_DOWNLOAD)
                override fun cancel() = target.showReadPermissionDenied()
            })
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_START_DOWNLOAD, REQUEST_START_DOWNLOAD)
        }
    }

    @JvmStatic
    fun onRequestPermissionsResult(target: MaterialCellDetailActivity, requestCode: Int, grantResults: IntArray) {
        if (requestCode != REQUEST_START_DOWNLOAD) return
        when {
            // An empty result array, as when the request is interrupted, counts as not granted.
            grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED } -> target.startDownload()
            // After a denial, no rationale to show means the user chose not to be asked again, so
            // the activity gets that case instead of a plain denial.
            PERMISSION_START_DOWNLOAD.none { ActivityCompat.shouldShowRequestPermissionRationale(target, it) } -> target.showReadPermissionNeverAsk()
            else -> target.showReadPermissionDenied()
        }
    }
}
