/*
 * Routes images from the camera or the gallery, optionally through CropManagement, and reports the
 * chosen image's path to the callback while keeping its full Uri in selectedUri. As the
 * CropManagementCallback, it receives cropped results in onCropped.
 */
package br.com.velrerix.presentation.utils.management.image_picker

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity

class ImagePickerManagement(
    private val activity: AppCompatActivity,
    private val cropAfterCapture: Boolean,
    private val cropAfterPick: Boolean,
    private val imagePickerManagementCallback: ImagePickerManagementCallback
) : CropManagementCallback {
    private var selectedUri: Uri? = null

    private var cameraManagement = CameraManagement(activity)
    private var galleryManagement = GalleryManagement(activity)
    private var cropManagement = CropManagement(activity, this)

    /**
     * The intent is ignored: the image comes from cameraManagement, and nothing happens when it
     * has no captured Uri.
     */
    fun onCameraResult(data: Intent?) {
        cameraManagement.getCapturedUri()?.let {
            if (cropAfterCapture) {
                cropManagement.startCrop(it)
            } else {
                selectedUri = it
                // Only the Uri's path reaches the callback, empty when null; getSelectedUri
                // returns the full Uri.
                imagePickerManagementCallback.onPhotoPathSelected(it.path.orEmpty())
            }
        }
    }

    fun onGalleryResult(data: Intent?) {
        data?.let {
            val imageUri = data.data
            // Only the read-grant bit of the result flags is kept for the persistable permission.
            val takeFlags = data.getFlags() and Intent.FLAG_GRANT_READ_URI_PERMISSION

            imageUri?.let {
                activity.contentResolver.takePersistableUriPermission(it, takeFlags)
            }

            if (cropAfterPick) {
                cropManagement.startCrop(imageUri)
            } else {
                selectedUri = imageUri
                imagePickerManagementCallback.onPhotoPathSelected(imageUri?.path.orEmpty())
            }
        }
    }

    fun openGallery() {
        galleryManagement.getGalleryLauncher().launch()
    }

    fun openCamera() {
        cameraManagement.getCameraLauncher().launch()
    }

    override fun onCropped(uri: Uri) {
        selectedUri = uri
        imagePickerManagementCallback.onPhotoPathSelected(uri.path.orEmpty())
    }

    /**
     * Forwards every result to cropManagement, so the caller should pass only the crop request's
     * result here.
     */
    fun onActivityResult(resultCode: Int, data: Intent?) {
        cropManagement.onActivityResult(resultCode, data)
    }

    fun getSelectedUri(): Uri? {
        return selectedUri
    }
}
