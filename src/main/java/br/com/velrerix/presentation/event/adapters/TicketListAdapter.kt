/*
 * Shows ticket types in a RecyclerView, each row with an amount picker, colours taken from its
 * model and an optional small-group list. When the user changes an amount, the holder writes it
 * into that row's TicketModel and then calls the callback given to the adapter, so the owner can
 * re-read every ticket's amount. The list is replaced whole through setItems or
 * setItemsFromObject, which redraws every row.
 */
package br.com.velrerix.presentation.event.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.base.extensions.gone
import br.com.velrerix.presentation.base.extensions.visible
import br.com.velrerix.presentation.event.model.TicketModel
import br.com.velrerix.domain.model.smallgroup.SmallGroup
import app.binding.ticket.EventTicketTypeItemBinding as TicketItemBinding
import ui.Bindable

class TicketListAdapter(private val notifyTicketListObserver: () -> Unit) : RecyclerView.Adapter<TicketListAdapter.TicketViewHolder>(), Bindable {

    /* All Items */
    var items: List<TicketModel> = mutableListOf()
        private set

    /**
     * Unchecked cast: a null or non-List argument throws here.
     */
    override fun setItemsFromObject(itemsList: Any?) {
        setItems(itemsList as List<TicketModel>)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: TicketViewHolder, position: Int) {
        holder.bind(
            item = items[position],
            notifyTicketListObserver = notifyTicketListObserver
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TicketViewHolder {
        return TicketViewHolder.create(parent)
    }

    /**
     * Copies the list and rebinds every row.
     */
    fun setItems(data: List<TicketModel>) {
        items = data.toMutableList()
        notifyDataSetChanged()
    }

    class TicketViewHolder(private val binding: TicketItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: TicketModel, notifyTicketListObserver: () -> Unit) {
            binding.item = item
            // A null amount shows as 0, and a null maxAmount is passed to the picker as -1.
            binding.pickAmount.setAmount(item.amount.value ?: 0)
            binding.pickAmount.setMaxAmount(item.maxAmount ?: -1)
            // The model is updated before the callback runs, so the callback already sees the new
            // amount when it reads the items.
            binding.pickAmount.setOnAmountChange {
                item.setAmount(it)
                notifyTicketListObserver()
            }

            // All colours are set on every bind, so a recycled view never keeps the previous
            // ticket's colours.
            val context = binding.root.context
            binding.ticket.setBackgroundColor(item.getBackgroundColor(context))
            binding.titleText.setTextColor(item.getTextColor(context))
            binding.subtitleText.setTextColor(item.getTextColor(context))
            binding.priceText.setTextColor(item.getSecondaryTextColor(context))
            binding.descriptionText.setTextColor(item.getSecondaryTextColor(context))
            // Reads the small groups' current value once; a later change is only shown when the
            // row is bound again.
            bindSmallGroups(item.smallGroups.value)
        }

        private fun bindSmallGroups(smallGroups: List<SmallGroup>?) = with(binding.eventTicketTypeSmallGroupsComponent) {
            // Null and empty lists are handled alike, and one branch runs on every bind, so a
            // recycled row does not keep the previous ticket's groups.
            if (smallGroups.isNullOrEmpty()) {
                this.gone()
            } else {
                this.visible()
                // getDimension returns pixels as a float and toInt truncates, so 8.75 becomes 8.
                this.setup(
                    items = smallGroups,
                    marginBottom = binding.root.resources.getDimension(R.dimen.padding_or_margin_small).toInt(),
                    initialMargin = 0,
                    isCompact = true
                )
            }
        }

        companion object {
            const val VIEW_TYPE = 0x8
            fun create(parent: ViewGroup): TicketViewHolder =
                TicketViewHolder(
                    TicketItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
        }
    }
}
