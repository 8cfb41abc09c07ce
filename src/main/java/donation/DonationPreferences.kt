/*
 * Keeps the last payment method in a private preferences file named "donation".
 */
package donation

import android.content.Context
import br.com.velrerix.domain.model.paymentnew.PaymentMethod

/** The payment method the member chose last, kept on this device so the next donation starts on it. */
class DonationPreferences(context: Context) {
    private val preferences = context.getSharedPreferences("donation", Context.MODE_PRIVATE)

    /**
     * The method is stored as its value string; apply writes it to disk in the background.
     */
    var lastMethod: PaymentMethod
        get() = PaymentMethod.fromValue(preferences.getString("last_method", null))
        set(value) = preferences.edit().putString("last_method", value.value).apply()
}
