package br.com.velrerix.domain.model.paymentnew

/** How the payer's 3-D Secure authentication ended. */
enum class PaymentThreeDSecureAuthenticationStatus { SUCCESS, FAILURE, CANCEL }
