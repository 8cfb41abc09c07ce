package br.com.velrerix.data.network.model.donation

import com.google.gson.annotations.SerializedName

class DonationTypeResponse(
    val id: Int,
    val name: String,
    val image: String?,
    val highlight: Boolean?,
    @SerializedName("min_value") val minValue: Double?,
    @SerializedName("max_value") val maxValue: Double?,
    val billet: Boolean?,
    @SerializedName("credit_card") val creditCard: Boolean?,
    @SerializedName("pix_available") val pixAvailable: Boolean?,
    val installments: Int?,
)

class BankAccountResponse(val bank: String, val agency: String, val account: String, val holder: String)
