/*
 * Maps payment-status strings to constants, matching ignoring case, and falls back to UNKNOWN for
 * null or unknown text.
 */
package br.com.velrerix.domain.model.paymentnew

enum class PaymentStatus(val value: String) {
    PENDING(value = "pendente"),
    PROCESSED(value = "processado"),
    PAYED(value = "pago"),
    FREE(value = "gratuito"),
    UNKNOWN(value = "desconhecido");

    companion object {
        fun fromValue(value: String?): PaymentStatus {
            return values().firstOrNull { it.value.equals(value, true) } ?: UNKNOWN
        }
    }
}
