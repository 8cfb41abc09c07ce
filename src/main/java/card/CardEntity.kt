package card

/** The card fields a card payment request carries: brand, last digits, installments and expiry year. */
data class CardEntity(val brand: String, val lastDigits: String, val installmentCount: Int, val expirationYear: Int?)
