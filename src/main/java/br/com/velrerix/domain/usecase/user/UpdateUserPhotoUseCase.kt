/*
 * Reads the photo file on the IO dispatcher, encodes it into a data URI and patches the member's
 * photo through the repository.
 */
package br.com.velrerix.domain.usecase.user

import android.util.Base64
import br.com.velrerix.common.model.Result
import br.com.velrerix.models.BasicUserPerson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.UserPhoto
import repository.UserRepository
import java.io.File

/** Changes the member's data on the backend: the profile photo. */
class UpdateUserPhotoUseCase(private val userRepository: UserRepository) {
    /** Sends the image file at [path] as a base64 JPEG data URI. */
    suspend fun updatePhoto(userId: Int, path: String): Result<BasicUserPerson> {
        val bytes = withContext(Dispatchers.IO) { File(path).readBytes() }
        // NO_WRAP keeps the base64 free of line breaks, so the data URI is one unbroken string.
        val uri = "data:image/jpeg;base64," + Base64.encodeToString(bytes, Base64.NO_WRAP)
        // contentLength is the raw byte count, not the encoded length; for example, 3000 file
        // bytes become 4000 base64 characters but are sent as 3000.
        return userRepository.patchUserPhoto(userId, UserPhoto(uri, updatePhoto = true, contentLength = bytes.size.toLong()))
    }
}
