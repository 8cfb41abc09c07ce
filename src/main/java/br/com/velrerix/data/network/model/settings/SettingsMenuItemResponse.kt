package br.com.velrerix.data.network.model.settings

/** An item of the settings menu (raw/settings_menu.json): its title's string name, its action and the action's data. */
data class SettingsMenuItemResponse(
    val title: String,
    val action: String,
    val data: String? = null
)
