/*
 * Builds the app's menu actions from shortcuts and home items, each one an action type with string
 * params.
 */
package m7

import br.com.velrerix.domain.model.home.menu.MenuActionType
import model.HomeContent
import x8.Shortcut

/** What a shortcut, menu item or home item asks the app to do: an action and its params ("url", ...). */
data class MenuAction(val type: MenuActionType, val params: Map<String, String> = emptyMap())

/**
 * The params become a map. If two params share a key, the last one wins.
 */
fun Shortcut.toMenuAction() = MenuAction(action, params.associate { it.key to it.value })

/** A home item runs its action, or opens its link in the browser. */
fun HomeContent.toMenuAction() = MenuAction(action ?: MenuActionType.BROWSER, listOfNotNull(url?.let { "url" to it }).toMap())
