/*
 * Starts a square uCrop session on an image, then passes the cropped Uri to a
 * CropManagementCallback or shows the pick-image error.
 */
package br.com.velrerix.presentation.utils.management.image_picker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.ui.helpers.CropUtils
import com.yalantis.ucrop.UCrop
import java.io.File

class CropManagement(
    private val activity: Activity,
    private val cropManagementCallback: CropManagementCallback
) {
    /**
     * Should receive only the crop activity's result, because any code other than RESULT_OK is
     * treated as an error.
     */
    fun onActivityResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            handleCropResult(data)
        } else {
            handleCropError(data)
        }
    }

    private fun handleCropResult(data: Intent?) {
        data?.let {
            val resultUri = UCrop.getOutput(it)

            if (resultUri != null) {
                cropManagementCallback.onCropped(resultUri)
            } else {
                CropUtils.showPickImageError(activity)
            }
        }
    }

    private fun handleCropError(data: Intent?) {
        // With null data, such as a cancel that carries no intent, no error is shown.
        data?.let { CropUtils.showPickImageError(activity) }
    }

    fun startCrop(uri: Uri?) {
        // The timestamp keeps each output file in the cache dir distinct between runs.
        val dest = "acme-image${System.currentTimeMillis()}.jpg"
        val destinationUri = Uri.fromFile(File(activity.applicationContext.cacheDir, dest))

        // The source uri must be non-null, otherwise !! throws before cropping starts.
        UCrop.of(uri!!, destinationUri)
            .withAspectRatio(1f, 1f)
            .withOptions(CropUtils.createOptions(activity))
            .start(activity)
    }
}
