/*
 * Hands a link to whichever app handles ACTION_VIEW for it, with the title attached as
 * EXTRA_TITLE.
 */
package ui

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a link outside the app, in the browser or the app that takes it. */
object ExternalLinkLauncher {
    fun open(context: Context, url: String, title: String) {
        Intent(Intent.ACTION_VIEW, Uri.parse(url)).putExtra(Intent.EXTRA_TITLE, title).run(context::startActivity)
    }
}
