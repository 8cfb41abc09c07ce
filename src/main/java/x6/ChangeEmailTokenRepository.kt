/*
 * Passes the token unchanged to UserRepository.validateToken and returns that call's result as is.
 */
package x6

import repository.UserRepository

/** Confirms the token sent to the new e-mail; the backend answers with the member under the new e-mail. */
class ChangeEmailTokenRepository(private val repository: UserRepository) {
    fun validate(token: String) = repository.validateToken(token)
}
