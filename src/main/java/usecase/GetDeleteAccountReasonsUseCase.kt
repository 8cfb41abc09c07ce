/*
 * Loads the reasons offered for deleting an account, for the given group, from the settings
 * repository.
 */
package usecase

import repository.SettingsRepository

/**
 * Passes the group to getDeleteAccountReasons and returns its reasons unchanged.
 */
class GetDeleteAccountReasonsUseCase(private val repository: SettingsRepository) {
    fun fetch(group: Int) = repository.getDeleteAccountReasons(group)
}
