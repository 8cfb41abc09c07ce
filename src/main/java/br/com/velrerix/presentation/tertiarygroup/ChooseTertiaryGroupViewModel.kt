/*
 * Keeps a paged, searchable list of tertiary groups for a chooser screen and publishes its state
 * through LiveData. A query change or a refresh clears the accumulated items and the stored page
 * meta, then loadPage runs the search use case with the current query and page meta in a coroutine
 * on the main dispatcher. On success, showPage appends the mapped items and stores the new page
 * meta so the next call continues from it. On failure, showError publishes an error state. Clicks
 * are split into two event streams, depending on whether the item is an "other" group.
 */
package br.com.velrerix.presentation.tertiarygroup

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.common.model.Result
import br.com.velrerix.presentation.base.extensions.getFormattedString
import br.com.velrerix.presentation.model.PagedListStateUI
import event.TertiaryGroupSearchEvent
import br.com.velrerix.presentation.model.PagedListStateUI.PageInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import response.PageMeta
import response.TertiaryGroupSearchResponse
import response.currentPage
import response.pageCount
import tertiarygroup.TertiaryGroupSearchUIListMapper
import usecase.SearchTertiaryGroupsUseCase

/**
 * Drives a searchable, paged list of tertiary groups. Results from successive pages accumulate
 * until the query changes or the list is refreshed.
 */
class ChooseTertiaryGroupViewModel(
    private val getTertiaryGroupBySearch: SearchTertiaryGroupsUseCase,
    private val tertiaryGroupSearchUIListMapper: TertiaryGroupSearchUIListMapper,
    app: Application
) : AndroidViewModel(app) {
    /**
     * Parent of every search coroutine, so cancelChildren in loadPage can drop an in-flight search
     * before a new one starts.
     */
    private val job = Job()

    /**
     * Meta of the last page shown. It is null after clearResults and is passed to the use case on
     * the next load.
     */
    private var pageMeta: PageMeta? = null

    private val pageStateData = MutableLiveData<PagedListStateUI<TertiaryGroupSearchUI>>()
    val pageState: LiveData<PagedListStateUI<TertiaryGroupSearchUI>> get() = pageStateData

    private val mainGroupData = MutableLiveData<TertiaryGroupSearchEvent>()
    val mainGroup: LiveData<TertiaryGroupSearchEvent> get() = mainGroupData

    private val otherGroupData = MutableLiveData<TertiaryGroupSearchEvent>()
    val otherGroup: LiveData<TertiaryGroupSearchEvent> get() = otherGroupData

    /**
     * Items of every page loaded since the last clear; each successful non-empty page is appended
     * here.
     */
    private var tertiaryGroups: MutableList<TertiaryGroupSearchUI> = mutableListOf()

    private var query: String = ""

    fun updateQuery(text: String) {
        // Repeating the same text does nothing, so an unchanged query never reloads or drops
        // loaded pages.
        if (text == query) return

        query = text

        clearResults()
        loadPage(PagedListStateUI.PageType.FIRST)
    }

    fun onTertiaryGroupClick(tertiaryGroup: TertiaryGroupSearchUI) {
        // Each click wraps the item in a new event object, sent to otherGroup when isOtherGroup is
        // true and to mainGroup otherwise.
        if (!tertiaryGroup.isOtherGroup()) {
            mainGroupData.value = TertiaryGroupSearchEvent(tertiaryGroup)
        } else {
            otherGroupData.value = TertiaryGroupSearchEvent(tertiaryGroup)
        }
    }

    fun clearResults() {
        tertiaryGroups = mutableListOf()
        pageMeta = null
    }

    fun loadPage(type: PagedListStateUI.PageType) {
        pageStateData.value = PagedListStateUI.Loading(pageType = type)

        // Without this, a slower earlier search could finish after a newer one and overwrite its
        // state.
        job.cancelChildren()

        viewModelScope.launch(Dispatchers.Main + job) {
            when (val result = getTertiaryGroupBySearch(input = query, pageMeta = pageMeta)) {
                is Result.Success -> showPage(result.data, type)
                is Result.Error -> showError(type)
            }
        }
    }

    fun loadNextPage() {
        // Ignores the request while a load is shown as Loading, so repeated scroll callbacks do
        // not restart the pending page.
        if (pageStateData.value is PagedListStateUI.Loading) return

        loadPage(
            type = PagedListStateUI.PageType.NEXT
        )
    }

    private fun showError(type: PagedListStateUI.PageType) {
        pageStateData.value = PagedListStateUI.Error(
            message = errorMessage(type),
            pageType = type
        )
    }

    fun errorMessage(type: PagedListStateUI.PageType): String =
        when {
            // Only a FIRST load gets the initial-load message; every other page type gets the
            // load-more message.
            type == PagedListStateUI.PageType.FIRST -> getFormattedString(R.string.choose_tertiary_txt_loading_error)
            else -> getFormattedString(R.string.choose_tertiary_txt_loading_more_error)
        }

    private fun showPage(tertiaryGroupSearchResponse: TertiaryGroupSearchResponse, type: PagedListStateUI.PageType) {
        val newItens = tertiaryGroupSearchUIListMapper.map(tertiaryGroupSearchResponse.items())

        // An empty mapped page replaces the state with Empty and leaves the accumulated items and
        // page meta untouched.
        if (newItens.isEmpty()) {
            pageStateData.value = PagedListStateUI.Empty(
                message = emptyMessage()
            )

            return
        }

        tertiaryGroups.addAll(newItens)
        val newPageMeta = tertiaryGroupSearchResponse.pageMeta().also {
            pageMeta = it
        }

        // The whole accumulated list is published, so two loaded pages of 20 give 40 items,
        // together with the second page's meta.
        pageStateData.value = PagedListStateUI.Content(
            itens = tertiaryGroups,
            pageInfo = PageInfo(
                newPageMeta.currentPage,
                newPageMeta.totalCount,
                newPageMeta.pageCount
            ),
            pageType = type
        )
    }

    fun emptyMessage() =
        when {
            // With a query, the search text is formatted into the message; with an empty query, a
            // generic empty message is used.
            query.isEmpty() -> getFormattedString(R.string.choose_tertiary_txt_loading_empty)
            else -> getFormattedString(R.string.choose_tertiary_txt_loading_search_empty, query)
        }

    fun refresh() {
        // Same reset as a query change, but without comparing the text, so it reloads even when
        // the query is unchanged.
        clearResults()
        loadPage(PagedListStateUI.PageType.FIRST)
    }
}
