/*
 * Wraps a menu entity for display and forwards taps to one action.
 */
package br.com.velrerix.presentation.home.model

import android.content.Context
import entity.MenuItemEntity

/** A menu item as a screen shows it; a tap hands the item to [onAction]. */
class MenuItemModel(val entity: MenuItemEntity, context: Context) {
    val title = entity.title
    val image = entity.image
    var onAction: ((MenuItemEntity) -> Unit)? = null

    /**
     * Replaces any earlier action; until one is set, onClick does nothing.
     */
    fun setOnItemClick(action: (MenuItemEntity) -> Unit) {
        onAction = action
    }

    fun onClick() {
        onAction?.invoke(entity)
    }
}
