package br.com.velrerix.presentation.profile

/** Where the profile screens go next: editing the profile, the photo picker, or a menu item's action. */
enum class ProfileNavigationOptions { EDIT_PROFILE, PHOTO_PICKER, EXECUTE_MENU_ACTION }

/** A navigation command, with the menu item whose action runs. */
data class ProfileNavigation(val option: ProfileNavigationOptions, val menuItem: Any? = null)
