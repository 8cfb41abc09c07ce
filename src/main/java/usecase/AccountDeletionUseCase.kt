package usecase

import repository.SettingsRepository

/**
 * Passes the verification code to getAccountDeletion and returns its result unchanged.
 */
class AccountDeletionUseCase(private val repository: SettingsRepository) {
    fun fetch(verificationCode: Int) = repository.getDeleteAccountReasons(verificationCode)
}
