/*
 * Gson shapes for giving: the donation types a member can choose, the church's bank accounts, the
 * payment body and its answer, and the report of past donations. DonationService posts a
 * DonationPaymentRequest to a type's id and parses the reply as DonationPaymentResponse.
 * Snake-case JSON keys are bound by @SerializedName, so the annotation strings, not the Kotlin
 * names, must match the backend.
 */
package br.com.velrerix.data.network.model.donation

import br.com.velrerix.data.network.model.payment.ThreeDSecureResponse
import com.google.gson.annotations.SerializedName

/**
 * A donation type; every field after name is nullable, so a key the backend leaves out reads as
 * null rather than false or zero.
 */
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

/**
 * A church bank account as getBankAccounts lists it; all four fields are non-null strings.
 */
class BankAccountResponse(val bank: String, val agency: String, val account: String, val holder: String)

/** A donation to pay: its method and value, once or each month on a day, and for a card the card's fields. */
class DonationPaymentRequest(
    val method: String,
    val value: Double,
    val recurrence: String,
    @SerializedName("recurrence_day") val recurrenceDay: Int?,
    val installments: Int?,
    val brand: String?,
    @SerializedName("last_digits") val lastDigits: String?,
    @SerializedName("expiration_month") val expirationMonth: Int?,
    @SerializedName("expiration_year") val expirationYear: Int?,
)

/**
 * The answer to a payment; its id is a Long, and threeDSecure stays null unless a three_d_secure
 * object is sent.
 */
class DonationPaymentResponse(
    val id: Long,
    val method: String?,
    val status: String?,
    val digits: String?,
    @SerializedName("pix_key") val pixKey: String?,
    @SerializedName("three_d_secure") val threeDSecure: ThreeDSecureResponse?,
)

/**
 * A past donation in the report, named by its type's name rather than by the type's id.
 */
class DonationReportResponse(
    @SerializedName("type_name") val typeName: String,
    val value: Double,
    val method: String?,
    val status: String?,
    val recurrence: String?,
    @SerializedName("recurrence_day") val recurrenceDay: Int?,
)
