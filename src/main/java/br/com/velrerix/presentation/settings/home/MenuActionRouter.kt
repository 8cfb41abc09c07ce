/*
 * Maps a settings menu item's action key to a MenuAction and runs it with the item's data. Keys
 * missing from the map make route throw IllegalArgumentException, which SettingsFragment catches
 * and ignores.
 */
package br.com.velrerix.presentation.settings.home

import android.content.Context
import br.com.velrerix.domain.model.settings.SettingsMenuItem
import br.com.velrerix.presentation.settings.about_app.AboutTheAppActivity
import br.com.velrerix.presentation.settings.change_email.ChangeEmailActivity
import menuaction.MenuAction
import menuaction.PrivacyPolicyMenuAction
import menuaction.StartActivityMenuAction

internal class MenuActionRouter {
    /**
     * Keyed by SettingsMenuItem.action. Two keys open an activity, and one runs
     * PrivacyPolicyMenuAction.
     */
    val actions = hashMapOf<String, MenuAction>(
        "change_email" to StartActivityMenuAction(ChangeEmailActivity::class.java),
        "privacy_policy" to PrivacyPolicyMenuAction(),
        "about_the_app" to StartActivityMenuAction(AboutTheAppActivity::class.java)
    )

    fun route(menuItem: SettingsMenuItem, context: Context) {
        val action = actions[menuItem.action]
            ?: throw IllegalArgumentException("MenuAction [${menuItem.action}] not implemented yet.")

        // The second argument is always an empty list.
        action.execute(
            context,
            emptyList(),
            menuItem.data
        )
    }
}
