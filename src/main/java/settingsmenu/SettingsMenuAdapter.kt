/*
 * RecyclerView adapter over a mutable list the caller passes in. updateItems replaces its contents
 * in place and redraws every row. Each row is a data-bound simple item whose title and click come
 * from its model.
 */
package settingsmenu

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.binding.ticket.SettingsMenuSimpleItemBinding
import br.com.velrerix.presentation.settings.model.SettingsMenuItemModel

/** The settings menu: one row per item, whose click goes to the item's own listener. */
class SettingsMenuAdapter(
    private val context: Context,
    private val onActionListener: LifecycleOwner,
    private val menuItems: ArrayList<SettingsMenuItemModel>
) : RecyclerView.Adapter<SettingsMenuAdapter.ViewHolder>() {

    class ViewHolder(val binding: SettingsMenuSimpleItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun updateItems(items: List<SettingsMenuItemModel>) {
        /**
         * This is the list object given to the constructor, so the caller's list changes too.
         */
        menuItems.clear()
        menuItems.addAll(items)
        /**
         * Whole-list refresh: items are not diffed, and every visible row binds again.
         */
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        SettingsMenuSimpleItemBinding.inflate(LayoutInflater.from(context), parent, false)
            .apply { lifecycleOwner = onActionListener }
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = menuItems[position]
        holder.binding.title.text = model.title
        // The listener is set on every bind, so a recycled row calls the model now at its
        // position.
        holder.binding.root.setOnClickListener { model.onClick() }
    }

    override fun getItemCount() = menuItems.size
}
