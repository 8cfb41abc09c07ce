/*
 * Wraps an event entity for display and reads its fields through on each access.
 */
package br.com.velrerix.presentation.event.model

import app.date.DateTimeValue
import entity.Event
import java.util.Date

/** An event as the screens show it; dates are the backend's local date-times. */
open class EventBaseModel(val entity: Event) {
    /** Whether the event takes inscriptions (buys tickets) now. */
    enum class EventBaseInscriptionStatus { OPEN, CLOSED, SOON, UNAVAILABLE }

    val id: Int get() = entity.id
    val title: String get() = entity.title
    val description: String? get() = entity.description
    val location: String? get() = entity.location
    /**
     * Recomputed on every access: the entity's start date goes through DateTimeValue to epoch
     * milliseconds and then into a new Date.
     */
    val startDate: Date get() = Date(DateTimeValue(entity.startDate).toEpochMillis())
    val endDate: Date get() = Date(DateTimeValue(entity.endDate).toEpochMillis())

    val status: EventBaseInscriptionStatus
        get() = EventBaseInscriptionStatus.entries.find { it.name.equals(entity.inscriptionStatus, ignoreCase = true) }
            ?: EventBaseInscriptionStatus.UNAVAILABLE
}
