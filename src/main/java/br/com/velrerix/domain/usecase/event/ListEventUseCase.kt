/*
 * Reads events through the cell repository, passing the page and filters straight through.
 * savedFilters reads the repository's filters property, so it reflects whatever is stored there at
 * the moment of the call.
 */
package br.com.velrerix.domain.usecase.event

import br.com.velrerix.presentation.event.pages.filter.EventFilter
import repositories.CellRepository
import response.PageMeta

/** Lists the church's events, a page at a time (the page after [page]; the first when null), by the given filters. */
class ListEventUseCase(private val repository: CellRepository) {
    suspend fun execute(page: PageMeta?, filters: List<EventFilter>) = repository.getEvents(page, filters)

    /** The filters the member chose on the filter screen. */
    fun savedFilters(): List<EventFilter> = repository.filters
}
