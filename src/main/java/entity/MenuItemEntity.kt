/*
 * A menu item's action type, title, image resource and arguments, given as key and value pairs.
 */
package entity

import br.com.velrerix.domain.model.home.menu.MenuActionType

/** An item of a menu: the action it runs, its title and icon, and the action's arguments. */
data class MenuItemEntity(
    val action: MenuActionType,
    val title: String,
    val image: Int,
    val alternativeArrowIcon: Boolean?,
    val args: List<MenuItemArgEntity>,
)

data class MenuItemArgEntity(val key: String, val value: String)
