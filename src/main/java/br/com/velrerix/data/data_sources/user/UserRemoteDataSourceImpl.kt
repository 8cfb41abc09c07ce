/*
 * Turns each suspending UserService call into either its response body or a thrown retrofit
 * HttpException. Every method checks isSuccessful on the Retrofit response and throws
 * HttpException for a non-2xx status, so callers must catch it rather than inspect a status code.
 * A successful response with a null body makes the !! throw a NullPointerException. The two
 * patchUser overloads take different id types (Int or Long) and different request types.
 */
package br.com.velrerix.data.data_sources.user

import br.com.velrerix.data.network.model.change_email.ChangeEmailRequest
import br.com.velrerix.data.network.model.change_email.ValidateTokenRequest
import br.com.velrerix.data.network.model.migrate_account.MigrateAccountRequest
import br.com.velrerix.data.network.model.user.BasicUserPersonBasicInfoRequest
import br.com.velrerix.data.network.model.user.BasicUserPersonRequest
import br.com.velrerix.data.network.model.user.TokenRequest
import br.com.velrerix.data.network.service.UserService
import br.com.velrerix.models.UpdateBasicUserPersonRequest
import retrofit2.HttpException

class UserRemoteDataSourceImpl(private val userService: UserService) : UserRemoteDataSource {
  // Only the id is sent; the flag is not forwarded to the service.
  override suspend fun patchWasUserValidated(id: Int, wasValidated: Boolean): EmptyResponse {
    val response = userService.patchWasUserLinked(id)
    if (response.isSuccessful.not()) throw HttpException(response)
    // The !! assumes a successful call always has a body; if it does not, this throws.
    return response.body()!!
  }

  override suspend fun patchUserBasicInfo(id: Int, request: BasicUserPersonBasicInfoRequest): EmptyResponse {
    // The service receives the request's hashMap rather than the request object itself.
    val body = request.hashMap
    val response = userService.patchUserBasicInfo(id, body)

    if (response.isSuccessful.not()) throw HttpException(response)
    return response.body()!!
  }

  override suspend fun unblockUser(token: String): EmptyResponse {
    // The raw token is wrapped in a TokenRequest before it is sent.
    val body = TokenRequest(token)
    val response = userService.unblockUser(body)

    if (!response.isSuccessful) throw HttpException(response)
    return response.body()!!
  }

  override suspend fun changeEmail(request: ChangeEmailRequest): EmptyResponse {
    val response = userService.changeEmail(request)
    if (!response.isSuccessful) throw HttpException(response)
    return response.body()!!
  }

  override suspend fun patchUser(id: Int, request: BasicUserPersonRequest): EmptyResponse {
    val response = userService.patchUser(id, request)
    if (!response.isSuccessful) throw HttpException(response)
    return response.body()!!
  }

  override suspend fun unlinkUser(id: Int): EmptyResponse {
    val response = userService.unlinkUser(id)
    if (!response.isSuccessful) throw HttpException(response)
    return response.body()!!
  }

  override suspend fun validateToken(request: ValidateTokenRequest): EmptyResponse {
    val response = userService.validateToken(request)
    if (!response.isSuccessful) throw HttpException(response)
    return response.body()!!
  }

  /**
   * This has an expression body, so the return type is inferred from the service response's body
   * type. It follows the same success-or-throw rule as the block-bodied methods above.
   */
  override suspend fun patchUser(id: Long, request: UpdateBasicUserPersonRequest) =
    userService.patchUser(id, request).let { if (it.isSuccessful) it.body()!! else throw HttpException(it) }

  /**
   * This uses the same one-line success-or-throw pattern as the Long-id patchUser.
   */
  override suspend fun migrateAccount(request: MigrateAccountRequest) =
    userService.migrateAccount(request).let { if (it.isSuccessful) it.body()!! else throw HttpException(it) }
}
