package g6

/** What a card payment needs to authenticate the payer (3-D Secure) with the payment provider. */
data class ThreeDSecure(val publishableKey: String, val accountId: String, val clientSecret: String)
