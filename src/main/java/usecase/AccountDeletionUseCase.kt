package usecase

import settings.SettingsRepository

/**
 * Passes the verification code to getAccountDeletion and returns its result unchanged.
 */
class AccountDeletionUseCase(private val repository: SettingsRepository) {
    fun fetch(verificationCode: Int) = repository.getAccountDeletion(verificationCode)
}
