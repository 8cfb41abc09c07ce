/*
 * Callback contracts linking the image picker sheet, the picker logic and the screen that wants
 * the image.
 */
package br.com.velrerix.presentation.utils.management.image_picker

import android.net.Uri

/** Receives the path of the image the member took or chose (cropped when asked). */
interface ImagePickerManagementCallback {
    fun onPhotoPathSelected(imageUrl: String)
}

/** The picker sheet's choices: the gallery, the camera, or none. */
interface ImagePickerDialogFragmentCallback {
    fun openImagePicker()
    fun hideImagePickerSheet()
    fun openCamera()
}

/**
 * Receives the uri handed over when a crop is done.
 */
interface CropManagementCallback {
    fun onCropped(uri: Uri)
}
