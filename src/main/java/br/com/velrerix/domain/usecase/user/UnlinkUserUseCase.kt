/*
 * Takes the member id from the session's person; with no person or no id, it sends 0.
 */
package br.com.velrerix.domain.usecase.user

import app.util.UserSession
import repository.UserRepository

/** Tells the church that the member record linked to the logged-in account is not the member's. */
class UnlinkUserUseCase(private val userRepository: UserRepository) {
    suspend operator fun invoke() = userRepository.unlinkUser(UserSession.getInstance().person?.id ?: 0)
}
