/*
 * Builds the settings menu from the repository, passing the Context held since construction.
 */
package usecase

import android.content.Context
import repository.SettingsRepository

/** The items of the settings menu. */
class GetSettingsMenuUseCase(private val repository: SettingsRepository, private val context: Context) {
    fun execute() = repository.getSettingsMenuItems(context)
}
