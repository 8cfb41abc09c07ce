/*
 * Gives account deletion its own class, which passes the payload through to the settings
 * repository.
 */
package usecase

import repository.SettingsRepository
import settingsmodel.DeleteAccountPayload

/**
 * Forwards the payload to deleteUserAccount and returns its result unchanged.
 */
class DeleteAccountUseCase(private val repository: SettingsRepository) {
    fun delete(deleteAccountPayload: DeleteAccountPayload) = repository.deleteUserAccount(deleteAccountPayload)
}
