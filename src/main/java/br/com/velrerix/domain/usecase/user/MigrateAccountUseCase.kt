/*
 * Passes the whole migrate-account request to the repository and returns its flow; invoke and
 * execute are the same call.
 */
package br.com.velrerix.domain.usecase.user

import br.com.velrerix.data.network.model.migrate_account.MigrateAccountRequest
import kotlinx.coroutines.flow.Flow
import repository.UserRepository

/** Gives a Google or Facebook account the e-mail and password of the request. */
class MigrateAccountUseCase(private val userRepository: UserRepository) {
    fun execute(migrateAccountRequest: MigrateAccountRequest): Flow<Unit> = userRepository.migrateAccount(migrateAccountRequest)

    operator fun invoke(migrateAccountRequest: MigrateAccountRequest): Flow<Unit> = execute(migrateAccountRequest)
}
