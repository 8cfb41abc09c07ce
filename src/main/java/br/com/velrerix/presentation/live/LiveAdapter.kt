/*
 * Backs the lists on the live screens with one generic adapter: the caller passes how to inflate
 * an item's binding and how to fill it from a value, and assigning items redraws the whole list.
 */
package br.com.velrerix.presentation.live

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** A list of the lives' screens: each item's binding made by [inflate] and filled by [bind]. */
class LiveAdapter<B : ViewDataBinding, T>(
    private val inflate: (LayoutInflater, ViewGroup) -> B,
    private val bind: (B, T) -> Unit,
) : RecyclerView.Adapter<LiveAdapter.Holder<B>>() {
    class Holder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)

    var items: List<T> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            /**
             * Every assignment redraws all rows with no diffing, so callers just hand over the
             * complete new list.
             */
            notifyDataSetChanged()
        }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: Holder<B>, position: Int) = bind(holder.binding, items[position])
}
