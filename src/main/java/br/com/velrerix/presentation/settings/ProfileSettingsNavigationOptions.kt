/*
 * Carries no data of its own: the value alone names where a settings menu click goes.
 */
package br.com.velrerix.presentation.settings

/** Where a settings menu click leads: the menu's router, the logout confirmation or the delete-account dialog. */
enum class ProfileSettingsNavigationOptions {
    EXECUTE_MENU_ACTION,
    LOGOUT,
    DELETE_ACCOUNT
}
