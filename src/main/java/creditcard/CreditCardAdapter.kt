/*
 * Shows credit cards in a RecyclerView with a header row at position 0 that carries an add-card
 * button. setData casts the incoming data to a list of CreditCardModel, and setItems rebuilds the
 * list with a placeholder header model first and then the cards. getItemViewType uses layout
 * resource ids as view types: the header layout for position 0 and the card layout for every other
 * position. onCreateViewHolder maps the view type back to a holder, and onBindViewHolder binds
 * according to the holder's class.
 */
package creditcard

import adapter.Bindable
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ticket.CreditCardHeaderItemBinding
import app.binding.ticket.CreditCardItemBinding
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.paymentnew.model.CreditCardModel

class CreditCardAdapter(private val context: Context, private val onAddCreditCardPressed: () -> Unit) :
    RecyclerView.Adapter<CreditCardAdapter.CardViewHolder>(), Bindable {

    /**
     * Once setItems has run, index 0 is the header placeholder and the cards follow, so adapter
     * positions index this list directly with no offset; before the first setData it is empty and
     * getItemCount returns 0.
     */
    private val items = mutableListOf<Any>()

    // Placeholder occupying position 0, where the header is shown
    private val headerModel = CreditCardModel(null)

    /**
     * Shared base type so one adapter can create and bind both the header holder and the card
     * holder.
     */
    abstract class CardViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemViewType(position: Int): Int {
        // Position 0 is the header whatever the list holds, so the header still shows when setData
        // receives an empty list, because the placeholder keeps the count at 1.
        return if (position == 0) R.layout.paymentnew_credit_card_header_item else R.layout.paymentnew_credit_card_item
    }

    class CreditCardItemViewHolder(private val binding: CreditCardItemBinding) :
        CardViewHolder(binding.root) {

        fun bind(context: Context, item: CreditCardModel) {
            // Only the binding variable is set, so everything shown for a card comes from the
            // layout's own expressions on item.
            binding.item = item
        }

        companion object {
            fun create(parent: ViewGroup): CreditCardItemViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView attaches the row itself; parent only
                // supplies layout params.
                val binding = CreditCardItemBinding.inflate(layoutInflater, parent, false)

                return CreditCardItemViewHolder(binding)
            }
        }
    }

    class CreditCardHeaderViewHolder(private val binding: CreditCardHeaderItemBinding) :
        CardViewHolder(binding.root) {

        fun bind(
            enabled: Boolean,
            onAddCreditCardPressed: () -> Unit
        ) {
            // The listener is replaced on every bind, so a recycled header always calls the
            // callback held by this adapter.
            binding.addCreditCardButton.setOnClickListener { onAddCreditCardPressed() }
        }

        companion object {
            fun create(parent: ViewGroup): CreditCardHeaderViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = CreditCardHeaderItemBinding.inflate(layoutInflater, parent, false)

                return CreditCardHeaderViewHolder(binding)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        return if (viewType == R.layout.paymentnew_credit_card_header_item) {
            CreditCardHeaderViewHolder.create(parent)
        } else {
            CreditCardItemViewHolder.create(parent)
        }
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        // The header reads nothing from items, so the placeholder at index 0 is never cast or
        // shown.
        if (holder is CreditCardHeaderViewHolder) {
            holder.bind(
                false,
                onAddCreditCardPressed
            )
        } else if (holder is CreditCardItemViewHolder) {
            holder.bind(
                context,
                items[position] as CreditCardModel
            )
        }
    }

    override fun setData(data: Any?) {
        // The cast checks only that data is a list; a null or non-list value throws here, and a
        // list holding other element types fails later at the cast in onBindViewHolder.
        setItems(data = data as MutableList<CreditCardModel>)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Example: three cards give four items, the header at 0 and the cards at 1 to 3;
     * notifyDataSetChanged then rebinds every visible row.
     */
    private fun setItems(data: MutableList<CreditCardModel>) {
        this.items.clear()
        this.items.add(headerModel)
        this.items.addAll(data)
        notifyDataSetChanged()
    }
}
