package settingsmenu

import br.com.velrerix.presentation.settings.ProfileSettingsNavigationOptions

/** A navigation the settings screen is to make, with the menu item that asked for it. */
data class SettingsNavigation(val option: ProfileSettingsNavigationOptions, val payload: Any?)
