/*
 * Maps payment-method strings to enum constants, and pairs each constant with a string resource
 * for display.
 */
package br.com.velrerix.domain.model.paymentnew

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R

enum class PaymentMethod(val value: String, val textResource: Int) {
    BILLET(value = "billet", textResource = R.string.payment_type_billet),
    BOLETO(value = "boleto", textResource = R.string.payment_type_billet),
    CREDIT_CARD(value = "crédito", textResource = R.string.payment_type_credit_card),
    EXTERNAL(value = "external", textResource = R.string.payment_type_external),
    PIX(value = "pix", textResource = R.string.payment_type_pix),
    FREE(value = "gratuito", textResource = R.string.event_filter_item_free_to_participate),
    UNKNOWN(
        value = "desconhecido",
        textResource = R.string.donation_report_type_single_payment_method_unknown_label
    );

    companion object {
        fun fromValue(value: String?): PaymentMethod {
            // Compares ignoring case, so "PIX" gives PIX. Null or any unmatched text gives
            // UNKNOWN. BILLET and BOLETO share one text resource.
            return values().firstOrNull { it.value.equals(value, true) } ?: UNKNOWN
        }
    }
}
