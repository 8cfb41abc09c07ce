/*
 * Opens the phone dialer with a number prefilled. It shows an error toast instead when the number
 * is null or the launch throws.
 */
package app.ui.helpers

import android.app.Activity
import android.content.Intent
import android.net.Uri

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R

import app.util2.ToastUtils

class DialAction(activity: Activity) : ActivityAction(activity) {

    fun dial(phone: String?) {
        try {
            // requireNotNull throws on a null phone, so a missing number reaches the catch and its
            // toast.
            val number = "tel:${requireNotNull(phone)}"
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse(number))
            // The dialer starts only when some app handles ACTION_DIAL. If none does, nothing
            // happens and no toast appears.
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
            }
        } catch (e: Exception) {
            ToastUtils.showToast(
                context = activity,
                stringId = activity.getString(R.string.event_detail_phone_call_error_message)
            )
        }
    }
}
