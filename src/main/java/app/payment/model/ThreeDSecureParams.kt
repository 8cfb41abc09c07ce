package app.payment.model

/** What the payment provider needs to authenticate a card payment (3-D Secure). */
typealias ThreeDSecureParams = g6.ThreeDSecure
