package app.payment.model

/** The card a 3-D Secure confirmation sends to the payment provider. */
data class CardEntity(val name: String, val number: String, val expiryMonth: Int, val expiryYear: Int, val cvc: String)
