package br.com.velrerix.domain.model.settings

/** An item of the settings menu: its title's string name, the action it runs and the action's data. */
data class SettingsMenuItem(
    val title: String,
    val action: String,
    val data: String? = null
)
