/*
 * A one-row adapter whose row exists only while a message is set; its change notifications keep
 * the item count and the animations in step.
 */
package emptystate

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** Shows at most one row telling that the list is empty; tapping it calls [onRetry]. */
class EmptyStateAdapter(private val onRetry: () -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var message: String? = null

    fun showEmpty(newMessage: String) {
        val had = message != null
        message = newMessage
        // A row that is already present is updated in place; otherwise it is inserted, matching
        // the count going from 0 to 1.
        if (had) notifyItemChanged(0) else notifyItemInserted(0)
    }

    fun clearEmptyState() {
        // Clearing with no message set notifies nothing, so a removal is never reported twice.
        if (message == null) return
        message = null
        notifyItemRemoved(0)
    }

    override fun getItemCount() = if (message == null) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val text = TextView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER
            // The padding values are in pixels.
            setPadding(48, 96, 48, 96)
        }
        return object : RecyclerView.ViewHolder(text) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = message
        holder.itemView.setOnClickListener { onRetry() }
    }
}
