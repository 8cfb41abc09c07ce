/*
 * Every call returns the raw Response, so failures come back as statuses. Three PATCH methods
 * share the path api/member/{id}/ and differ only in body type and id type, so the argument types
 * pick the overload and with it what is sent.
 */
package br.com.velrerix.data.network.service

import br.com.velrerix.data.network.model.change_email.ChangeEmailRequest
import br.com.velrerix.data.network.model.change_email.ValidateTokenRequest
import br.com.velrerix.data.network.model.migrate_account.MigrateAccountRequest
import br.com.velrerix.data.network.model.user.BasicUserPersonRequest
import br.com.velrerix.data.network.model.user.TokenRequest
import br.com.velrerix.models.BasicUserPerson
import br.com.velrerix.models.UpdateBasicUserPersonRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

/** The logged-in member's account endpoints; each answers with the member. */
interface UserService {
    @PATCH("api/member/{id}/validated/")
    suspend fun patchWasUserLinked(@Path("id") id: Int): Response<BasicUserPerson>

    /**
     * The HashMap is serialized as the body as it stands, so only the keys the caller puts in it
     * are sent.
     */
    @PATCH("api/member/{id}/")
    suspend fun patchUserBasicInfo(@Path("id") id: Int, @Body body: HashMap<String, Any?>): Response<BasicUserPerson>

    @POST("api/user/unblock/")
    suspend fun unblockUser(@Body body: TokenRequest): Response<BasicUserPerson>

    @POST("api/user/email/change/")
    suspend fun changeEmail(@Body request: ChangeEmailRequest): Response<BasicUserPerson>

    @PATCH("api/member/{id}/")
    suspend fun patchUser(@Path("id") id: Int, @Body request: BasicUserPersonRequest): Response<BasicUserPerson>

    @POST("api/member/{id}/unlink/")
    suspend fun unlinkUser(@Path("id") id: Int): Response<BasicUserPerson>

    @POST("api/user/email/validate/")
    suspend fun validateToken(@Body request: ValidateTokenRequest): Response<BasicUserPerson>

    @POST("api/user/migrate/")
    suspend fun migrateAccount(@Body request: MigrateAccountRequest): Response<BasicUserPerson>

    /**
     * This patchUser takes a Long id. An Int id with a BasicUserPersonRequest resolves to the
     * other patchUser.
     */
    @PATCH("api/member/{id}/")
    suspend fun patchUser(@Path("id") id: Long, @Body request: UpdateBasicUserPersonRequest): Response<BasicUserPerson>
}
