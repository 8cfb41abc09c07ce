/*
 * Builds a WhatsApp send link from an optional phone, formatted by PhoneFormatter, and optional
 * text. It opens the link only when isPackageInstalled reports the WhatsApp package. Otherwise it
 * shows a toast and opens the Play Store listing for WhatsApp. Any exception while building or
 * launching ends in one of two error toasts, with MalformedURLException given its own message.
 */
package app.ui.helpers

import android.content.Context
import android.content.Intent
import android.net.Uri

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R

import app.util.isPackageInstalled
import phone.PhoneFormatter
import app.util2.ToastUtils
import androidx.core.net.toUri

import java.net.MalformedURLException
import java.net.URLEncoder

class WhatsAppShare(private val context: Context) {
    fun share(phone: String?, text: String? = null) {
        try {
            // A null phone leaves the parameter empty, giving send?phone= with no digits after it.
            var url = "https://api.whatsapp.com/send?phone=${phone?.let {
                PhoneFormatter(
                    phone = it
                ).format()
            }.orEmpty()}"

            // The text is form-encoded as UTF-8, so spaces become + and reserved characters cannot
            // break the query. For example, a&b c becomes a%26b+c.
            text?.let { url += "&text=${URLEncoder.encode(text, "UTF-8")}" }

            val uri = url.toUri()
            val intent = Intent(Intent.ACTION_VIEW, uri)

            // The check is on the installed package, not on intent resolution, so when WhatsApp is
            // missing the link is not opened in a browser.
            when (context.isPackageInstalled(PACKAGE_WHATSAPP)) {
                true -> {
                    context.startActivity(intent)
                }
                false -> {
                    showInstallPrompt()
                }
            }
        } catch (e: MalformedURLException) {
            showInvalidUrlError()
        } catch (e: Exception) {
            showGeneralError()
        }
    }

    private fun showInstallPrompt() {
        ToastUtils.showToast(
            context = context,
            stringId = context.getString(R.string.whatsapp_not_installed)
        )

        // The store URL is built from PACKAGE_WHATSAPP, so it always points at the same package
        // the install check uses.
        val uri = Uri.parse(PACKAGE_PLAY_STORE)
        val intent = Intent(Intent.ACTION_VIEW, uri)

        // The store page opens only if something handles the link, and the not-installed toast has
        // already been shown either way.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }

    private fun showGeneralError() {
        ToastUtils.showToast(
            context = context,
            stringId = context.getString(R.string.general_error_message)
        )
    }

    private fun showInvalidUrlError() {
        ToastUtils.showToast(
            context = context,
            stringId = context.getString(R.string.invalid_url_error)
        )
    }

    companion object {
        private const val PACKAGE_WHATSAPP = "com.whatsapp"
        private const val PACKAGE_PLAY_STORE =
            "https://play.google.com/store/apps/details?id=$PACKAGE_WHATSAPP"
    }
}
