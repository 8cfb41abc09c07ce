// Stand-in for the Stripe Android SDK (not served): the 3-D Secure screen's settings (timeout, look), kept for the
// process. Only what the app calls.
package com.stripe.android

class PaymentAuthConfig private constructor(val stripe3ds2Config: Stripe3ds2Config?) {
    class Builder {
        private var config: Stripe3ds2Config? = null

        fun set3ds2Config(config: Stripe3ds2Config) = apply { this.config = config }

        fun build() = PaymentAuthConfig(config)
    }

    class Stripe3ds2Config private constructor(val timeout: Int, val uiCustomization: Stripe3ds2UiCustomization?) {
        class Builder {
            private var timeout = 5
            private var uiCustomization: Stripe3ds2UiCustomization? = null

            fun setTimeout(timeout: Int) = apply { this.timeout = timeout }

            fun setUiCustomization(uiCustomization: Stripe3ds2UiCustomization) = apply { this.uiCustomization = uiCustomization }

            /**
             * This stub accepts any timeout, unlike Stripe, whose config throws when the timeout
             * lies outside 5 to 99 minutes.
             */
            fun build() = Stripe3ds2Config(timeout, uiCustomization)
        }
    }

    class Stripe3ds2UiCustomization private constructor() {
        class Builder {
            fun build() = Stripe3ds2UiCustomization()
        }
    }

    companion object {
        var instance: PaymentAuthConfig? = null
            private set

        @JvmStatic
        fun init(config: PaymentAuthConfig) {
            instance = config
        }
    }
}
