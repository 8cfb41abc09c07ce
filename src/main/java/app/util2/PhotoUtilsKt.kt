package app.util2

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64

import br.com.velrerix.models.Photo

import java.io.ByteArrayOutputStream

fun Uri?.isValidUri(): Boolean {
    // A Uri parsed from the text "null" is neither null nor empty, so it is rejected here.
    return this != null && this != Uri.EMPTY && this.toString() != "null"
}

/**
 * Loads a photo from a Uri and returns a Photo object.
 * @return Photo object or null if the photo is not available.
 */
fun Uri?.loadPhoto(context: Context): Photo? =
    try {
        val photo = MediaStore.Images.Media.getBitmap(context.contentResolver, (this))
        val baos = ByteArrayOutputStream()
        // Quality 100 is the maximum the JPEG encoder accepts.
        photo.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        Photo(
            fileName = "photo",
            contentType = "image/jpeg",
            base64 = "data:image/jpeg;base64,${
                Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
            }"
        )
    } catch (exception: Exception) {
        // Any failure while loading or encoding yields null instead of throwing.
        null
    }
