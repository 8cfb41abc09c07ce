/*
 * User account calls: the validation flag, basic info, unblocking by token, email change and its
 * token check, unlinking, and account migration. Every call but one returns EmptyResponse, so
 * results can be read as a BasicUserPerson.
 */
package br.com.velrerix.data.data_sources.user

import br.com.velrerix.data.network.model.change_email.ChangeEmailRequest
import br.com.velrerix.data.network.model.change_email.ValidateTokenRequest
import br.com.velrerix.data.network.model.migrate_account.MigrateAccountRequest
import br.com.velrerix.data.network.model.user.BasicUserPersonBasicInfoRequest
import br.com.velrerix.data.network.model.user.BasicUserPersonRequest
import br.com.velrerix.models.BasicUserPerson
import br.com.velrerix.models.UpdateBasicUserPersonRequest

/** The backend answers the user endpoints with the member as it stands after the call. */
typealias EmptyResponse = BasicUserPerson

interface UserRemoteDataSource {
    suspend fun patchWasUserValidated(id: Int, wasValidated: Boolean): EmptyResponse

    suspend fun patchUserBasicInfo(id: Int, request: BasicUserPersonBasicInfoRequest): EmptyResponse

    /**
     * Takes only the token, with no user id.
     */
    suspend fun unblockUser(token: String): EmptyResponse

    suspend fun changeEmail(request: ChangeEmailRequest): EmptyResponse

    suspend fun patchUser(id: Int, path: BasicUserPersonRequest): EmptyResponse

    suspend fun unlinkUser(id: Int): EmptyResponse

    suspend fun validateToken(request: ValidateTokenRequest): EmptyResponse

    /**
     * This overload takes a Long id where the other takes an Int, so the id's type decides which
     * request body is sent.
     */
    suspend fun patchUser(id: Long, request: UpdateBasicUserPersonRequest): BasicUserPerson

    suspend fun migrateAccount(request: MigrateAccountRequest): EmptyResponse
}
