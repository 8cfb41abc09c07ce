/*
 * Subclasses supply the current list state and the step that loads more; every scroll event checks
 * both before asking for another page.
 */
package paging

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.velrerix.presentation.model.PagedListStateUI

/** Asks for the next page when the list scrolls to within [threshold] rows of its end and more pages remain. */
abstract class PagingScrollListener(private val layoutManager: LinearLayoutManager, private val threshold: Int) :
    RecyclerView.OnScrollListener() {

    abstract fun pages(): PagedListStateUI<*>?

    abstract fun loadNextPage()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val state = pages() as? PagedListStateUI.Content<*> ?: return
        // With 50 rows and a threshold of 5, loading starts once the last visible index reaches
        // 45; a state other than Content, null included, loads nothing.
        if (state.pageInfo.hasNextPage() && layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - threshold) {
            loadNextPage()
        }
    }
}
