package usecase

import repository.SettingsRepository
import settingsmodel.DeleteAccountPayload

/**
 * Forwards the payload to deleteAccount and returns its result unchanged.
 */
class AccountDeletionRepository(private val repository: SettingsRepository) {
    fun delete(deleteAccountPayload: DeleteAccountPayload) = repository.deleteUserAccount(deleteAccountPayload)
}
