/*
 * Opens a chooser of e-mail apps with the recipient, subject and body already filled in.
 */
package utils

import android.app.Activity
import android.content.Intent
import android.net.Uri

object EmailUtils {
    /** Opens the chooser of e-mail apps with a message to [to] written. */
    fun sendEmail(activity: Activity, to: String, subject: String, message: String, chooserTitle: String) {
        // A mailto URI with ACTION_SENDTO limits the chooser to apps that handle e-mail, and
        // fromParts encodes the address.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", to, null))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, message)
        activity.startActivity(Intent.createChooser(intent, chooserTitle))
    }
}
