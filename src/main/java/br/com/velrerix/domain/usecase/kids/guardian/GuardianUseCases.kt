/*
 * Guardian operations over KidsRepository, each returning a flow. Save, update and define-main
 * wrap any upstream failure in their own exception type, keeping the original as nameError and as
 * the cause, so the screen can tell which action failed. Delete passes failures through unwrapped.
 */
package br.com.velrerix.domain.usecase.kids.guardian

import br.com.velrerix.domain.model.kids.Guardian
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import u6.KidsRepository

/** The backend refused the guardian; nameError is why. */
class CreateGuardianException(val nameError: Throwable) : Exception(nameError)

/**
 * Thrown when saving a guardian's changes fails; nameError holds the upstream failure.
 */
class UpdateGuardianException(val nameError: Throwable) : Exception(nameError)

/**
 * Thrown when making a guardian the main one fails.
 */
class DefineMainGuardianException(val nameError: Throwable) : Exception(nameError)

/** Adds a guardian to the kid. */
class GuardianSaveUseCase(private val repository: KidsRepository) {
    fun save(kidId: Int, guardian: Guardian): Flow<Guardian> =
        repository.createGuardian(guardian, kidId).catch { throw CreateGuardianException(it) }
}

/** Saves the changes to a guardian. */
class UpdateGuardianUseCase(private val repository: KidsRepository) {
    fun update(guardian: Guardian): Flow<Guardian> =
        repository.patchGuardian(guardian).catch { throw UpdateGuardianException(it) }
}

/** Makes the guardian the kid's main guardian. */
class DefineMainGuardianUseCase(private val repository: KidsRepository) {
    fun defineMain(guardian: Guardian, kidId: Int): Flow<Guardian> =
        repository.defineMainGuardian(guardian, kidId).catch { throw DefineMainGuardianException(it) }
}

/** Removes the guardian from the kid; gives the guardian removed. */
class DeleteGuardianUseCase(private val repository: KidsRepository) {
    /**
     * Emits the guardian passed in once for each repository emission, whatever the repository
     * emitted.
     */
    operator fun invoke(guardian: Guardian, kidId: Int): Flow<Guardian?> =
        repository.deleteGuardian(guardian, kidId).map { guardian }
}
