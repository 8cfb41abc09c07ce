/*
 * Adds a display text for an event's start, rebuilt from the entity on each read.
 */
package br.com.velrerix.presentation.event.model

import app.date.DateTimeValue
import entity.Event

class EventModel(entity: Event) : EventBaseModel(entity) {
    /** "10/05/2026 19:00" */
    val dateText: String
        get() = DateTimeValue(entity.startDate).let { "$it ${it.timeString}" }
}
