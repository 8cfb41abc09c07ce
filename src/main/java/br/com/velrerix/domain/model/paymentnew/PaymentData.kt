package br.com.velrerix.domain.model.paymentnew

/** How a purchase is paid: the method and, for a card, the token the payment area gives it. */
data class PaymentData(val method: PaymentMethod, val cardToken: String? = null)
