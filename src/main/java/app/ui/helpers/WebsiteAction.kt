/*
 * Opens a URL in whichever app handles ACTION_VIEW. It shows an error toast when the url is null
 * or the launch throws.
 */
package app.ui.helpers

import android.app.Activity
import android.content.Intent

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R

import app.util2.ToastUtils
import androidx.core.net.toUri

class WebsiteAction(activity: Activity) : ActivityAction(activity) {
    fun openWebsite(url: String?) {
        try {
            val website = requireNotNull(url)
            val uri = website.toUri()
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // There is no resolveActivity check here, so a URL no app can open throws
            // ActivityNotFoundException and lands in the catch.
            activity.startActivity(intent)
        } catch (e: Exception) {
            ToastUtils.showToast(
                context = activity,
                stringId = activity.getString(R.string.event_detail_access_site_error_message)
            )
        }
    }
}
