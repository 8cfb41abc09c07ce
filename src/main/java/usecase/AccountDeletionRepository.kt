package usecase

import model.DeleteAccountPayload
import settings.SettingsRepository

/**
 * Forwards the payload to deleteAccount and returns its result unchanged.
 */
class AccountDeletionRepository(private val repository: SettingsRepository) {
    fun delete(deleteAccountPayload: DeleteAccountPayload) = repository.deleteAccount(deleteAccountPayload)
}
