// Stand-in for the Stripe Android SDK (not served): how a payment's confirmation ended.
package com.stripe.android.payments.paymentlauncher

sealed class PaymentResult {
    object Completed : PaymentResult()
    class Failed(val throwable: Throwable) : PaymentResult()
    object Canceled : PaymentResult()
}
