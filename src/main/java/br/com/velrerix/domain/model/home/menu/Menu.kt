/*
 * Pairs a menu's items with the layout, list or grid, that shows them.
 */
package br.com.velrerix.domain.model.home.menu

import entity.MenuItemEntity

/** A menu of the app: its items, shown as a list or as a grid. */
data class Menu(val type: Type, val items: List<MenuItemEntity>) {
    enum class Type { LIST, GRID }
}
