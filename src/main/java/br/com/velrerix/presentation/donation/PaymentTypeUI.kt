/*
 * Payment methods the member can choose between on the donation screens.
 */
package br.com.velrerix.presentation.donation

enum class PaymentTypeUI {
    CREDIT_CARD,
    BILLET
}
