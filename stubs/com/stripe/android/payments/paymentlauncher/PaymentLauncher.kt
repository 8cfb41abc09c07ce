// Stand-in for the Stripe Android SDK (not served): confirms a payment intent with the payer's bank (3-D Secure).
// The stand-in bank refuses every payment unless a test's own call authorized its client secret first
// (PaymentIntents.authorize), and any card whose expiry month is no month; a confirmed one is kept so the church's
// backend stand-in can see it paid.
package com.stripe.android.payments.paymentlauncher

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.stripe.android.model.ConfirmPaymentIntentParams

interface PaymentLauncher {
    fun confirm(params: ConfirmPaymentIntentParams)

    fun interface PaymentResultCallback {
        fun onPaymentResult(paymentResult: PaymentResult)
    }

    companion object {
        @JvmStatic
        fun create(fragment: Fragment, publishableKey: String, stripeAccountId: String? = null, callback: PaymentResultCallback): PaymentLauncher =
            object : PaymentLauncher {
                override fun confirm(params: ConfirmPaymentIntentParams) {
                    val month = params.paymentMethodCreateParams.card.expiryMonth
                    // Decided here with no network call, unlike Stripe, where its servers and the
                    // card's bank decide.
                    val result = if (month in 1..12 && PaymentIntents.confirm(params.clientSecret)) PaymentResult.Completed
                    else PaymentResult.Failed(IllegalStateException("The payer's bank refused the payment."))
                    Handler(Looper.getMainLooper()).post { callback.onPaymentResult(result) }
                }
            }
    }
}

/** The stand-in bank's payment intents: those a test authorized, and those confirmed since. */
object PaymentIntents {
    private val authorized = mutableSetOf<String>()
    private val confirmed = mutableSetOf<String>()

    @Synchronized
    fun authorize(clientSecret: String) {
        authorized += clientSecret
    }

    @Synchronized
    fun confirm(clientSecret: String): Boolean = (clientSecret in authorized).also { if (it) confirmed += clientSecret }

    @Synchronized
    fun isConfirmed(clientSecret: String) = clientSecret in confirmed
}
