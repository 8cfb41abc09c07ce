/*
 * Returns the repository's user as is, which may be null.
 */
package br.com.velrerix.domain.usecase.user

import br.com.velrerix.models.User
import repository.UserRepository

/** The member logged in on this device. */
class UserUseCase(private val userRepository: UserRepository) {
    fun getUser(): User? = userRepository.getUser()
}
