package br.com.velrerix.domain.model.payment

/** The brand of a saved card, by the names of [br.com.velrerix.models.CreditCardFlag]. */
enum class Flag { VISA, MASTERCARD, AMEX, DINERS, JCB, DISCOVER, UNKNOWN }
