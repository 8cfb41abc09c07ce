package br.com.velrerix.presentation.event.pages.filter

/** A filter of the event lists: its type, with the value it takes (a month, a category's id) and that value's name. */
data class EventFilter(val value: Int, val name: String?, val type: EventFilterType)
