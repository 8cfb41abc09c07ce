/*
 * Keeps the pending filters as one list in selected, started from the store's filters and written
 * back to the store only by apply(). Every change replaces the list rather than editing it, so
 * observers of selected see each edit. Categories come from the store as a Resource that is set to
 * loading first.
 */
package br.com.velrerix.presentation.event.pages.filter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.velrerix.presentation.event.model.toResource
import entity.EventCategory
import events.EventFilterStore
import kotlinx.coroutines.launch
import resource.Resource

/** The filters of the events list being chosen: one period, any options, any categories; applied, the list uses them. */
class EventListFilterViewModel(private val eventFilterStore: EventFilterStore) : ViewModel() {
    val selected = MutableLiveData(eventFilterStore.filters)

    val categories = MutableLiveData<Resource<List<EventCategory>>>()

    fun loadCategories() {
        categories.value = Resource.loading()
        // Loading is set synchronously so the screen clears at once; the store's result passes
        // through an identity mapping.
        viewModelScope.launch { categories.value = eventFilterStore.getCategories().toResource { it } }
    }

    /** One period at a time; ALL is no period. */
    fun selectPeriod(type: EventFilterType) {
        // Dropping every period filter first keeps at most one: TODAY and then THIS_WEEK leaves
        // only THIS_WEEK, and ALL leaves none.
        val others = selected.value.orEmpty().filterNot { it.type in PERIODS }
        selected.value = if (type == EventFilterType.ALL) others else others + EventFilter(0, null, type)
    }

    fun toggle(filter: EventFilter) {
        val current = selected.value.orEmpty()
        // Membership uses data class equality, so a category counts as the same filter only when
        // its value, name and type all match.
        selected.value = if (filter in current) current - filter else current + filter
    }

    fun isSelected(filter: EventFilter) = filter in selected.value.orEmpty()

    /**
     * The first period filter in the list decides; with none, the answer is ALL.
     */
    fun periodSelected(): EventFilterType = selected.value.orEmpty().firstOrNull { it.type in PERIODS }?.type ?: EventFilterType.ALL

    fun clear() {
        selected.value = emptyList()
    }

    fun apply() {
        eventFilterStore.filters = selected.value.orEmpty()
    }

    companion object {
        val PERIODS = listOf(
            EventFilterType.ALL, EventFilterType.TODAY, EventFilterType.THIS_WEEK, EventFilterType.THIS_MONTH, EventFilterType.NEXT_MONTH
        )
        val OPTIONS = listOf(
            EventFilterType.PAY_TO_PARTICIPATE, EventFilterType.FREE_TO_PARTICIPATE, EventFilterType.WITH_SUBSCRIPTION,
            EventFilterType.HIGHLIGHTED, EventFilterType.INCLUDE_LIVE
        )
    }
}
