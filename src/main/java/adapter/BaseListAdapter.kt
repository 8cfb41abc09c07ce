/*
 * Binds a list's content rows through the abstract content hooks and calls onLoadMore when the
 * last row is bound. The loadingMore flag then blocks further calls until reset() clears it, so
 * callers reset after they append a page.
 */
package adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of content rows that asks for the next page when its last row is shown; reset() clears the
 * request, so the next page is asked for again once the rows have changed.
 */
abstract class BaseListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onLoadMore: (() -> Unit)? = null
    private var loadingMore = false

    abstract fun getContentItemCount(): Int
    abstract fun onCreateContentViewHolder(group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder
    abstract fun onBindContentViewHolder(holder: RecyclerView.ViewHolder?, position: Int)

    fun reset() {
        loadingMore = false
    }

    override fun getItemCount() = getContentItemCount()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = onCreateContentViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindContentViewHolder(holder, position)
        // With 20 rows, binding position 19 fires the callback once. An empty list never matches,
        // because its last index is -1. The flag is set only when a callback exists.
        if (position == getContentItemCount() - 1 && !loadingMore) onLoadMore?.let { loadingMore = true; it() }
    }
}
