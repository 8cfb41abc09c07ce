/*
 * Sends the member id and the validated flag to the repository's patch call, suspending until it
 * returns.
 */
package br.com.velrerix.domain.usecase.user

import repository.UserRepository

/** Marks whether the member confirmed the member record linked to the account. */
class UnlinkUserFlowUseCase(private val userRepository: UserRepository) {
    suspend operator fun invoke(memberId: Int, wasUserValidated: Boolean) =
        userRepository.patchWasUserValidated(memberId, wasUserValidated)
}
