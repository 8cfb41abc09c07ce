/*
 * Account calls on the user: token checks, email change, user and photo patches, unlinking and
 * account migration. Most return Flows. patchUserPhoto is a plain suspend call with a Result, and
 * getUser is synchronous and may give null.
 */
package repository

import br.com.velrerix.common.model.Result
import br.com.velrerix.data.network.model.migrate_account.MigrateAccountRequest
import br.com.velrerix.models.BasicUserPerson
import br.com.velrerix.models.User
import br.com.velrerix.models.UpdateBasicUserPersonRequest
import kotlinx.coroutines.flow.Flow
import model.UserPhoto

interface UserRepository {
    /**
     * This call and unlinkUser are both suspend and Flow-returning, so a coroutine is needed just
     * to obtain the Flow.
     */
    suspend fun patchWasUserValidated(userId: Int, wasUserValidated: Boolean): Flow<Unit>

    fun validateToken(token: String): Flow<BasicUserPerson>

    fun unlockUser(token: String): Flow<Unit>

    fun changeEmail(email: String): Flow<Unit>

    fun patchUser(id: Long, request: UpdateBasicUserPersonRequest): Flow<Result<BasicUserPerson>>

    suspend fun patchUserPhoto(userId: Int, photo: UserPhoto): Result<BasicUserPerson>

    suspend fun unlinkUser(userId: Int): Flow<String>

    fun migrateAccount(request: MigrateAccountRequest): Flow<Unit>

    fun getUser(): User?
}
