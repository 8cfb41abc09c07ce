/*
 * Passes the new e-mail unchanged to UserRepository.changeEmail and returns that call's result
 * directly.
 */
package x6

import repository.UserRepository

/** Asks the backend to send a token to the new e-mail; the e-mail changes once the token is confirmed. */
class ChangeEmailUseCase(private val repository: UserRepository) {
    fun execute(email: String) = repository.changeEmail(email)
}
