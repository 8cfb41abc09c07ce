/*
 * Binds profile menu items into rows inflated from a layout that each subclass picks, either a
 * list row or a small grid cell. Each bind sets the title and icon and forwards clicks to the
 * item's own handler. It shows the live marker only on the lives entry, and only while liveActive
 * is true. setLiveActive redraws every row, since the marker can appear on any of them.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.domain.model.home.menu.MenuActionType
import br.com.velrerix.presentation.home.model.MenuItemModel

/** The items of a profile menu, each showing its icon and title; the lives item marks a live going on. */
abstract class ProfileMenuAdapter(private val items: List<MenuItemModel>, private val layout: Int) :
    RecyclerView.Adapter<ProfileMenuAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    private var liveActive = false

    /**
     * Rebinds all rows, because the shown code does not track which position holds the lives item.
     */
    fun setLiveActive(active: Boolean) {
        liveActive = active
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(layout, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val view = holder.itemView
        // requireViewById throws if the layout lacks the id, so both layouts must define the
        // title, image and live views.
        view.requireViewById<TextView>(R.id.menu_item_title).text = item.title
        view.requireViewById<ImageView>(R.id.menu_item_image).setImageResource(item.image)
        view.requireViewById<View>(R.id.menu_item_live).isVisible = liveActive && item.entity.action == MenuActionType.LIVES
        view.setOnClickListener { item.onClick() }
    }
}

class ProfileListAdapter(context: Context, lifecycleOwner: LifecycleOwner, items: List<MenuItemModel>) :
    ProfileMenuAdapter(items, R.layout.home_menu_linear_item)

class ProfileGridAdapter(lifecycleOwner: LifecycleOwner, items: List<MenuItemModel>) :
    ProfileMenuAdapter(items, R.layout.home_menu_grid_small_item)
