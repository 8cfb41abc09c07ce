/*
 * Lists items of any type with one layout. The caller's show fills each row, and onClick gets the
 * item and its position.
 */
package br.com.velrerix.presentation.preach.fragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** The rows of a preach or series list: each item shown in the layout given, a tap handed on with its position. */
class PreachItemAdapter<T>(
    private val layoutId: Int,
    private val show: (View, T) -> Unit,
    private val onClick: (T, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<T> = emptyList()
        set(value) {
            field = value
            // Any new list redraws every row.
            notifyDataSetChanged()
        }

    /**
     * Rows keep no holder state, since show works directly on the row view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        show(holder.itemView, item)
        // The position is read when the row is tapped, so it is current even if rows moved since
        // binding.
        holder.itemView.setOnClickListener { onClick(item, holder.bindingAdapterPosition) }
    }

    override fun getItemCount() = items.size
}
