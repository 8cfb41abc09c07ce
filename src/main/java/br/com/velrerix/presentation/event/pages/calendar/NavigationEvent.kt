package br.com.velrerix.presentation.event.pages.calendar

/** A route a screen of the events takes (one of its navigation options), with what it carries. */
open class NavigationEvent(val option: Enum<*>, val data: Any? = null)
