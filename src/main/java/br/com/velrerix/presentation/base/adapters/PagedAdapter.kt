/*
 * Base for paged lists that appends one footer row after the subclass's data rows while a loading
 * or error state is set. Subclasses supply the data count, holder creation and binding. This class
 * routes positions at or past the data count to the footer view type, then binds FooterViewHolder
 * with the state, the last error message and the retry callback.
 */
package br.com.velrerix.presentation.base.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import paging.FooterViewHolder

abstract class PagedAdapter(
    private val onRetryClickListener: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null means no footer. Any non-null value adds one extra row at index getDataItemCount().
     */
    private var state: State? = null
    private var errorMessage: String? = null

    abstract fun getDataItemCount(): Int

    override fun getItemCount(): Int {
        return if (state != null) getDataItemCount() + 1 else getDataItemCount()
    }

    abstract fun bindDataViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    abstract fun createDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    override fun getItemViewType(position: Int): Int {
        return if (state != null && position >= getDataItemCount()) FOOTER_VIEW_TYPE else ITEM_VIEW_TYPE
    }

    fun removeFooter() {
        if (state != null) {
            state = null
            // The footer always sits right after the data, so its position equals the data count.
            notifyItemRemoved(getDataItemCount())
        }
    }

    fun hasFooter(): Boolean = state != null

    fun showLoading() {
        if (state == State.LOADING) return

        // An itemCount equal to the data count means there is no footer yet, so one is inserted.
        // With 20 data rows it goes in at position 20 and the count becomes 21. Otherwise the
        // existing footer at 20 is changed in place.
        if (itemCount == getDataItemCount()) {
            state = State.LOADING
            notifyItemInserted(getDataItemCount())
        } else {
            state = State.LOADING
            notifyItemChanged(getDataItemCount())
        }
    }

    fun showError(message: String?) {
        if (state == State.ERROR) return

        // Stored before notifying so the footer bind reads the new text.
        errorMessage = message

        if (itemCount == getDataItemCount()) {
            state = State.ERROR
            notifyItemInserted(getDataItemCount())
        } else {
            state = State.ERROR
            notifyItemChanged(getDataItemCount())
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Footer and data rows are told apart by holder type, not by position.
        if (holder is FooterViewHolder) {
            holder.bind(state, errorMessage, onRetryClickListener)
        } else {
            bindDataViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (FOOTER_VIEW_TYPE == viewType) {
            FooterViewHolder.create(parent)
        } else {
            createDataViewHolder(parent, viewType)
        }
    }

    enum class State {
        LOADING,
        ERROR
    }

    companion object {
        private const val FOOTER_VIEW_TYPE = 100245
        private const val ITEM_VIEW_TYPE = 105444
    }
}
