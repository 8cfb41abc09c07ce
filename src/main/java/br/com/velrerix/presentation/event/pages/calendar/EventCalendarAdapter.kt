/*
 * Lists calendar events page by page. setItems replaces the list, addItems appends a further page,
 * and setRetryEnabled adds or removes one trailing row that holds only a try-again button. Rows
 * are plain vertical LinearLayouts built in code and refilled on every bind.
 */
package br.com.velrerix.presentation.event.pages.calendar

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import adapter.RetryAdapter
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.event.addButton
import br.com.velrerix.presentation.event.addText
import br.com.velrerix.presentation.event.model.EventModel
import entity.Event

/** The calendar's events, page after page; after a failed load it ends with a row to try again. */
class EventCalendarAdapter(
    private val onClick: (Event) -> Unit,
    private val onRetry: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), RetryAdapter {
    private val items = mutableListOf<Event>()
    private var retryEnabled = false

    fun setItems(events: List<Event>) {
        items.clear()
        items.addAll(events)
        notifyDataSetChanged()
    }

    fun addItems(events: List<Event>) {
        items.addAll(events)
        notifyDataSetChanged()
    }

    fun setRetryEnabled(enabled: Boolean) {
        retryEnabled = enabled
        notifyDataSetChanged()
    }

    override fun isRetryEnabled() = retryEnabled

    /** The events loaded, without the retry row. */
    fun getTotalItemCount() = items.size

    /**
     * One more than the events while retry is on: 20 events give 21 rows, and the last one is the
     * retry row.
     */
    override fun getItemCount() = items.size + if (retryEnabled) 1 else 0

    /**
     * Type 0 is an event row and type 1 the retry row; both use the same kind of holder.
     */
    override fun getItemViewType(position: Int) = if (position < items.size) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val row = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            // The values are in pixels, since setPadding takes pixels.
            setPadding(32, 16, 32, 16)
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        }
        return object : RecyclerView.ViewHolder(row) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = holder.itemView as LinearLayout
        // Rows are recycled across both types and all positions, so the old children are removed
        // before anything is added.
        row.removeAllViews()
        // Only the retry row sits past the last event, because getItemCount adds that row only
        // while retry is enabled.
        if (position >= items.size) {
            row.addButton(R.string.event_try_again, onRetry)
            return
        }
        val event = EventModel(items[position])
        row.addText(event.dateText)
        row.addText(event.title)
        row.addText(event.location)
        row.setOnClickListener { onClick(items[position]) }
    }
}
