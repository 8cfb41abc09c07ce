/*
 * Returns the repository's user directly, without suspending or using a flow, so callers get it at
 * once.
 */
package br.com.velrerix.domain.usecase.user

import br.com.velrerix.models.User
import repository.UserRepository

/** The logged-in member's account, as stored; null when nobody is logged in. */
class GetUserUseCase(private val userRepository: UserRepository) {
    fun execute(): User? = userRepository.getUser()
}
