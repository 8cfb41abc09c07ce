/*
 * Ticket types and the questions asked about each holder. A question defaults to a non-required
 * text field, and its key ties it to one of the member's data, read from and written to JSON as
 * the same string as its value.
 */
package entity

import app.date.DateInterval
import br.com.velrerix.domain.model.currency.Money
import br.com.velrerix.domain.model.smallgroup.SmallGroup
import com.google.gson.annotations.SerializedName

/**
 * A ticket type of an event: its price, the tickets left (null: no limit), its sale window and the questions about
 * each holder; a ticket of a purchase also has its holder and QR code.
 */
data class EventTicketEntity(
    val id: Int,
    val name: String,
    val description: String?,
    val price: Money?,
    val quantity: Int?,
    val dateInterval: DateInterval?,
    val fields: List<EventTicketInfoFieldEntity>,
    val smallGroups: List<SmallGroup>,
    val ownerName: String? = null,
    val qrCode: String? = null
)

/** A question about a ticket's holder; its key tells which of the member's data answers it. */
data class EventTicketInfoFieldEntity(
    val id: Int = 0,
    val key: EventTicketInfoFieldKey? = null,
    val type: String = "text",
    val label: String = "",
    val required: Boolean = false,
    val choices: List<String>? = null
)

/**
 * Each constant's SerializedName matches its value, so JSON and code compare the same text; with
 * Gson, a key not listed here reads as null.
 */
enum class EventTicketInfoFieldKey(val value: String) {
    @SerializedName("user_name") USER_NAME("user_name"),
    @SerializedName("user_email") USER_EMAIL("user_email"),
    @SerializedName("user_cpf") USER_CPF("user_cpf"),
    @SerializedName("user_rg") USER_RG("user_rg"),
    @SerializedName("user_gender") USER_GENDER("user_gender"),
    @SerializedName("user_birth_date") USER_BIRTH_DATE("user_birth_date"),
    @SerializedName("user_phone") USER_PHONE("user_phone"),
    @SerializedName("user_address") USER_ADDRESS("user_address"),
    @SerializedName("user_church") USER_CHURCH("user_church")
}
