/*
 * Launchers for the two image sources. Both start activities for a result, so the hosting activity
 * must handle request codes 99 and 98 in onActivityResult.
 */
package br.com.velrerix.presentation.utils.management.image_picker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File

/** Starts the picking screen; its result comes back to the activity's onActivityResult. */
fun interface ImageLauncher {
    fun launch()
}

/** The camera, writing its photo to a file of the cache (request 99). */
class CameraManagement(private val activity: Activity) {
    /**
     * Set on each launch and read back after the camera returns, since the photo is written to
     * this uri rather than returned in the result.
     */
    private var capturedUri: Uri? = null

    fun getCapturedUri() = capturedUri

    fun getCameraLauncher() = ImageLauncher {
        // The millisecond timestamp gives each capture a new file name, so an earlier photo is not
        // overwritten.
        val file = File(activity.cacheDir, "camera${System.currentTimeMillis()}.jpg")
        // The authority must match a FileProvider declared as the package name plus ".provider",
        // or getUriForFile throws.
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".provider", file)
        capturedUri = uri
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        activity.startActivityForResult(intent, 99)
    }
}

/** The images of the device (request 98). */
class GalleryManagement(private val activity: Activity) {
    fun getGalleryLauncher() = ImageLauncher {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
        activity.startActivityForResult(intent, 98)
    }
}
