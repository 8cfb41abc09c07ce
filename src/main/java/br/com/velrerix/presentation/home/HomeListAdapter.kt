/*
 * Holds the items the subclass's holders bind, indexed by adapter position.
 */
package br.com.velrerix.presentation.home

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView

/** A list of the home's items (news, ...), each shown by the subclass's holder. */
abstract class HomeListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<Any> = emptyList()

    fun getItem(position: Int): Any = items[position]

    override fun getItemCount() = items.size

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<Any>) {
        items = list
        notifyDataSetChanged()
    }
}
