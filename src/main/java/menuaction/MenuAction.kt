/*
 * The contract for what a settings menu item does, given the context to act in.
 */
package menuaction

import android.content.Context

/** What a settings menu item does when clicked, given the router's arguments and the item's data. */
interface MenuAction {
    fun execute(context: Context, args: List<Any?>, data: String?)
}
