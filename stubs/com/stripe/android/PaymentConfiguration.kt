// Stand-in for the Stripe Android SDK (not served): the account the app's card payments go to. Only what the app
// calls.
package com.stripe.android

import android.content.Context

class PaymentConfiguration private constructor(val publishableKey: String, val stripeAccountId: String?) {
    companion object {
        /** The account set last. */
        var current: PaymentConfiguration? = null
            private set

        @JvmStatic
        fun init(context: Context, publishableKey: String, stripeAccountId: String? = null) {
            // Kept only in memory, unlike Stripe, which also stores it in shared preferences.
            current = PaymentConfiguration(publishableKey, stripeAccountId)
        }
    }
}
