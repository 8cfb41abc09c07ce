/*
 * Pairs a menu item with its resolved title and a click callback that is set after construction by
 * whoever builds the list.
 */
package br.com.velrerix.presentation.settings.model

import android.content.Context
import app.ui.helpers.ResourceHelper
import br.com.velrerix.domain.model.settings.SettingsMenuItem

/** A settings menu item as the list shows it: its title, resolved from the string name, and its click. */
class SettingsMenuItemModel(val item: SettingsMenuItem, context: Context) {
    val title: String = context.getString(ResourceHelper.getStringId(context, item.title))

    /**
     * Only one listener is kept: a later setOnItemClick replaces it, and onClick does nothing
     * before one is set.
     */
    private var onItemClick: ((SettingsMenuItem) -> Unit)? = null

    fun setOnItemClick(listener: (SettingsMenuItem) -> Unit) {
        onItemClick = listener
    }

    fun onClick() {
        onItemClick?.invoke(item)
    }
}
