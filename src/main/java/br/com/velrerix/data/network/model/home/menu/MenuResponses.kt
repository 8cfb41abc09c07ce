/*
 * Parsed shapes of the menus in the app's menu files. The type maps onto the domain Menu.Type
 * enum, so the JSON value must match one of its constant names.
 */
package br.com.velrerix.data.network.model.home.menu

import br.com.velrerix.domain.model.home.menu.Menu
import com.google.gson.annotations.SerializedName

/** A menu as the app's menu files describe it. */
data class MenuResponse(val type: Menu.Type, val items: List<MenuItemResponse>)

/** An item: its action's name, the names of its title string and icon drawable, and its arguments. */
data class MenuItemResponse(
    val action: String,
    val title: String,
    val image: String,
    @SerializedName("alternative_arrow_icon")
    val alternativeArrowIcon: Boolean?,
    val args: List<MenuItemArgResponse> = emptyList(),
)

/**
 * One argument passed to an item's action, as a type tag and a string value.
 */
data class MenuItemArgResponse(val type: String, val value: String)
