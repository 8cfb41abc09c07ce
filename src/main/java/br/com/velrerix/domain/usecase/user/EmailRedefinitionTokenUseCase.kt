/*
 * Only the request's email is passed on, so any other fields of the migrate-account request are
 * ignored here; the Unit flow comes straight from the repository.
 */
package br.com.velrerix.domain.usecase.user

import br.com.velrerix.data.network.model.migrate_account.MigrateAccountRequest
import kotlinx.coroutines.flow.Flow
import repository.UserRepository

/** Has the backend send the token that confirms the request's e-mail as the account's new one. */
class EmailRedefinitionTokenUseCase(private val userRepository: UserRepository) {
    fun execute(migrateAccountRequest: MigrateAccountRequest): Flow<Unit> = userRepository.changeEmail(migrateAccountRequest.email)
}
