/*
 * Makes an empty JPEG in the app cache. createTempFile adds random characters after the timed
 * prefix, so each new file gets its own name.
 */
package uitools

import android.content.Context
import java.io.File
import java.io.IOException

object CacheFileUtils {
    /** A new, empty JPEG file in the app's cache, for a picture to be written into. */
    @JvmStatic
    @Throws(IOException::class)
    fun getImageFile(context: Context): File =
        File.createTempFile("image-${System.currentTimeMillis()}", ".jpg", context.cacheDir)
}
