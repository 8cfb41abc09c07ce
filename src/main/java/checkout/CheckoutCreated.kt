package checkout

/** A checkout made: the code its QR code shows. */
data class CheckoutCreated(val code: String?)
