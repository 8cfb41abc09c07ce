/*
 * Extracts a YouTube video id. For youtu.be/abc there is no v parameter, so the last segment "abc"
 * is taken; for other hosts the text itself is returned.
 */
package utils

import android.net.Uri

object YouTubeUtils {
    /** The video id in a YouTube address (watch?v=ID, youtu.be/ID, /embed/ID, /live/ID, /shorts/ID), or the text itself. */
    fun getYoutubeId(url: String): String {
        val uri = Uri.parse(url)
        return uri.getQueryParameter("v")
            ?: uri.pathSegments.lastOrNull()?.takeIf { uri.host.orEmpty().contains("youtu") }
            ?: url
    }
}
