/*
 * A home navigation event: an option with optional data, held by NavigationEvent.
 */
package br.com.velrerix.presentation.event.pages.home

import br.com.velrerix.presentation.event.pages.calendar.NavigationEvent

class EventHomeNavigation(option: EventHomeNavigationOptions, data: Any?) : NavigationEvent(option, data)
