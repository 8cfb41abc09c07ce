/*
 * Turns a menu item into a MenuAction and launches it.
 */
package menu

import android.content.Context
import entity.MenuItemEntity
import m7.MenuAction
import y8.ShortcutLauncher

/** Runs a menu item's action through the app's launcher, with the item's arguments as its params. */
class MenuActionHandler {
    /**
     * A new ShortcutLauncher is created on every call. Args that share a key keep the last value.
     */
    fun handle(item: MenuItemEntity, context: Context) =
        ShortcutLauncher().launch(MenuAction(item.action, item.args.associate { it.key to it.value }), context)
}
