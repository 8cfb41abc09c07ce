/*
 * The payment method for an event purchase; cardToken defaults to null.
 */
package br.com.velrerix.data.network.model.payment

import com.google.gson.annotations.SerializedName

data class PaymentDataRequest(
    val method: String?,
    @SerializedName("card_token")
    val cardToken: String? = null
)
