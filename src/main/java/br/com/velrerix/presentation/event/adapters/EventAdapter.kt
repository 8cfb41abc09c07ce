/*
 * Shows a list of EventModel values in a RecyclerView, one inflated item binding per row.
 * setItems, or the untyped setItemsFromObject, replaces the whole list and redraws every row, and
 * each holder hands its model to the binding's item variable.
 */
package br.com.velrerix.presentation.event.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.velrerix.presentation.event.model.EventModel
import app.binding.ticket.EventRegularItemBinding as EventItemBinding
import ui.Bindable

class EventAdapter() : RecyclerView.Adapter<EventAdapter.EventViewHolder>(), Bindable {

    /* All Items */
    var items: List<EventModel> = mutableListOf()
        private set

    /**
     * The cast is unchecked, so a null or non-List argument throws here, and element types are
     * only checked when a row is bound.
     */
    override fun setItemsFromObject(itemsList: Any?) {
        setItems(itemsList as List<EventModel>)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * viewType is ignored, so every row uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        return EventViewHolder.create(parent)
    }

    /**
     * Copies the incoming list, so the caller's later changes to it are not shown until setItems
     * runs again.
     */
    fun setItems(data: List<EventModel>) {
        items = data.toMutableList()
        notifyDataSetChanged()
    }


    class EventViewHolder(private val binding: EventItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: EventModel,
        ) {
            binding.item = item
        }

        companion object {
            const val VIEW_TYPE = 0x8

            fun create(parent: ViewGroup): EventViewHolder =
                EventViewHolder(
                    EventItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                )
        }
    }

}
