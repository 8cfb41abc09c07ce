/*
 * Shows tertiary groups in a RecyclerView through a ListAdapter, which diffs submitted lists with
 * TertiaryGroupDiffCallback. Each row binds the item's name and description and forwards clicks on
 * the whole row to the callback given to the adapter.
 */
package br.com.velrerix.presentation.tertiarygroup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ticket.ChooseTertiaryGroupItemBinding as ItemTertiaryGroupBinding

class TertiaryGroupAdapter(private val onItemClick: (TertiaryGroupSearchUI) -> Unit) :
    ListAdapter<TertiaryGroupSearchUI, TertiaryGroupAdapter.TertiaryGroupViewHolder>(TertiaryGroupDiffCallback()) {

    override fun onBindViewHolder(holder: TertiaryGroupViewHolder, position: Int) {
        val item = getItem(position)

        holder.bind(item, onItemClick)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = TertiaryGroupViewHolder.from(parent)

    class TertiaryGroupViewHolder(private val binding: ItemTertiaryGroupBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: TertiaryGroupSearchUI,
            onItemClick: (TertiaryGroupSearchUI) -> Unit
        ) {
            binding.apply {
                txtName.text = item.name()
                txtDescription.text = item.description()

                // The listener is set again on every bind, so a recycled row always reports the
                // item it currently shows.
                root.setOnClickListener {
                    onItemClick(item)
                }

                // Applies the binding changes at once instead of waiting for the next frame, so
                // the row is measured with its new text.
                executePendingBindings()
            }
        }

        companion object {
            /**
             * Inflated without attaching to the parent, since RecyclerView attaches the row
             * itself.
             */
            fun from(parent: ViewGroup): TertiaryGroupViewHolder {
                return TertiaryGroupViewHolder(
                    ItemTertiaryGroupBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }
}
