/*
 * Opens an e-mail app addressed to a given address, or shows an error toast.
 */
package helpers

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.ui.helpers.ActivityAction
import app.util2.ToastUtils
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R

class EmailAction(activity: Activity) : ActivityAction(activity) {
    /** Opens an e-mail to the address; no address or no e-mail app ends in the error toast. */
    fun sendEmail(email: String?) {
        try {
            // SENDTO with a mailto URI matches only e-mail apps. A null address throws
            // IllegalArgumentException, which the catch turns into the same toast as having no
            // e-mail app.
            activity.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${requireNotNull(email)}")))
        } catch (e: Exception) {
            ToastUtils.showToast(activity, activity.getString(R.string.event_detail_send_email_error_message))
        }
    }
}
