/*
 * Event models read from the backend; @SerializedName maps the snake_case JSON keys, and because
 * every parameter has a default, Kotlin gives each class a no-argument constructor, so absent
 * fields keep these defaults.
 */
package entity

import com.google.gson.annotations.SerializedName

/** An event of the church, as the backend lists and details it (dates as ISO local date-times). */
data class Event(
    val id: Int = 0,
    val title: String = "",
    val description: String? = null,
    @SerializedName("start_date")
    val startDate: String = "",
    @SerializedName("end_date")
    val endDate: String = "",
    val location: String? = null,
    val address: String? = null,
    @SerializedName("inscription_status")
    val inscriptionStatus: String? = null,
    @SerializedName("limit_date")
    val limitDate: String? = null,
    val site: String? = null,
    val phone: String? = null,
    val whatsapp: String? = null,
    val email: String? = null,
    @SerializedName("external_subscription_url")
    val externalSubscriptionUrl: String? = null,
    val speakers: List<EventSpeaker>? = null,
    val schedule: List<EventScheduleItem>? = null,
    @SerializedName("payment_methods")
    val paymentMethods: List<String>? = null
)

/**
 * A speaker of the event, with an optional description and site.
 */
data class EventSpeaker(val name: String = "", val description: String? = null, val site: String? = null)

/** One moment of an event's programme. */
data class EventScheduleItem(
    val date: String = "",
    val title: String = "",
    val description: String? = null
)

/**
 * A category's id and name, which are zero and empty text when absent.
 */
data class EventCategory(val id: Int = 0, val name: String = "")

/** One answer about a ticket's holder, under its question. */
data class EventTicketInfo(val label: String = "", val value: String? = null)
